// Stand-in for Realm's query, evaluated over the in-memory store; field names resolve as Realm.java says.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RealmQuery<E> {

    private static final Pattern RAW_IN = Pattern.compile("\\s*(\\w+)\\s+IN\\s+\\{(.*)}\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern RAW_EQUAL = Pattern.compile("\\s*(\\w+)\\s*==\\s*(.+?)\\s*");

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> base;
    // Conditions: AND of terms, each term an OR of conditions; unresolved conditions are left out.
    private final List<List<Predicate<Object>>> terms = new ArrayList<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();
    private boolean nextOr;
    private boolean nextNot;

    RealmQuery(Realm realm, Class<E> clazz, List<E> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> valueTest) {
        if (!nextOr || terms.isEmpty()) {
            terms.add(new ArrayList<>());
        }
        // A field name that resolves to nothing still adds an empty term, which every row passes,
        // so the condition is dropped; Realm throws IllegalArgumentException for an unknown field
        // instead.
        Fields.Accessor accessor = Fields.resolve(clazz, fieldName);
        if (accessor != null) {
            Predicate<Object> test = object -> valueTest.test(accessor.get(object));
            terms.get(terms.size() - 1).add(nextNot ? test.negate() : test);
        }
        nextOr = false;
        nextNot = false;
        return this;
    }

    private static boolean same(Object value, Object expected, Case casing) {
        if (value instanceof Number && expected instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) expected).doubleValue();
        }
        if (casing == Case.INSENSITIVE && value instanceof String && expected instanceof String) {
            return ((String) value).equalsIgnoreCase((String) expected);
        }
        return value == null ? expected == null : value.equals(expected);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v instanceof String && value != null && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        // as in Realm, no values (null or empty) match nothing
        return condition(fieldName, v -> values != null && Arrays.stream(values).anyMatch(value -> same(v, value, Case.SENSITIVE)));
    }

    public RealmQuery<E> not() {
        nextNot = true;
        return this;
    }

    public RealmQuery<E> or() {
        nextOr = true;
        return this;
    }

    /**
     * Only the simple forms "field IN {a, 'b', ...}" and "field == value" are understood (quotes around a value
     * are dropped; arguments are not substituted); any other predicate puts no condition.
     */
    public RealmQuery<E> rawPredicate(String predicate, Object... arguments) {
        Matcher in = RAW_IN.matcher(predicate);
        if (in.matches()) {
            List<String> values = new ArrayList<>();
            for (String value : in.group(2).split(",")) {
                values.add(unquote(value));
            }
            return condition(in.group(1), v -> values.stream().anyMatch(value -> String.valueOf(v).equals(value)));
        }
        Matcher equal = RAW_EQUAL.matcher(predicate);
        if (equal.matches()) {
            String value = unquote(equal.group(2));
            return condition(equal.group(1), v -> String.valueOf(v).equals(value));
        }
        // Realm rejects a predicate it cannot parse with an exception instead.
        return condition("", v -> true);
    }

    private static String unquote(String value) {
        String text = value.trim();
        if (text.length() >= 2 && (text.startsWith("'") && text.endsWith("'") || text.startsWith("\"") && text.endsWith("\""))) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> comparator = order(fieldName, sortOrder);
        if (comparator != null) {
            sorts.add(comparator);
        }
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        Comparator<Object> first = order(fieldName1, sortOrder1);
        Comparator<Object> second = order(fieldName2, sortOrder2);
        if (first != null || second != null) {
            sorts.add(first == null ? second : second == null ? first : first.thenComparing(second));
        }
        return this;
    }

    /** The order by one field, or null when the name resolves to nothing. */
    private Comparator<Object> order(String fieldName, Sort sortOrder) {
        Fields.Accessor accessor = Fields.resolve(clazz, fieldName);
        // An unknown field name drops the sort here, whereas Realm throws
        // IllegalArgumentException.
        if (accessor == null) {
            return null;
        }
        Comparator<Object> comparator = Comparator.comparing(accessor::get, RealmQuery::compare);
        return sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    private List<E> matching() {
        List<E> rows = new ArrayList<>();
        for (E row : base != null ? new ArrayList<>(base) : realm.rows(clazz)) {
            if (terms.stream().allMatch(term -> term.isEmpty() || term.stream().anyMatch(test -> test.test(row)))) {
                rows.add(row);
            }
        }
        for (Comparator<Object> comparator : sorts) {
            rows.sort(comparator);
        }
        return rows;
    }

    public long count() {
        return matching().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matching());
    }

    /**
     * This runs the query at once and returns loaded results, whereas Realm returns results that
     * load later on a background thread and report isLoaded() false until then.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = matching();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
