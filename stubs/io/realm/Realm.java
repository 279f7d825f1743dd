// Stand-in for Realm (its Android native library can't run here): objects live in memory for the run, in a
// store shared by every Realm opened with the same configuration name. A query field name resolves against
// the model's @RealmField names, then its Java fields, then its getX()/isX() accessors; a name that resolves
// to nothing puts no condition (the query matches as if it were absent) and a sort on it keeps the order.
// Writes go straight to the store (a cancelled transaction is not rolled back); "async" calls run at once.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();

    /** The objects of one configuration name, by model class. */
    static final class Store {
        long version;
        final Map<Class<?>, Table> tables = new LinkedHashMap<>();
        final Map<String, RealmObjectSchema> schema = new HashMap<>();

        Table table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new Table(this, c));
        }
    }

    /** The objects of one model class, keyed by primary key value (or by identity when it has none). */
    static final class Table {
        final Store store;
        final Field primaryKey;
        final LinkedHashMap<Object, Object> rows = new LinkedHashMap<>();

        Table(Store store, Class<?> clazz) {
            this.store = store;
            this.primaryKey = Fields.primaryKey(clazz);
        }

        Object key(Object object) {
            return primaryKey != null ? Fields.read(primaryKey, object) : new Identity(object);
        }

        void put(Object key, Object object) {
            rows.put(key, object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).realm$table = this;
                ((RealmObject) object).realm$deleted = false;
            }
        }

        void remove(Object object) {
            synchronized (store) {
                Object key = key(object);
                if (rows.get(key) == object) {
                    rows.remove(key);
                } else {
                    rows.values().removeIf(row -> row == object);
                }
                detach(object);
            }
        }

        void removeAll(Collection<?> objects) {
            synchronized (store) {
                Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
                gone.addAll(objects);
                rows.values().removeIf(gone::contains);
                for (Object object : gone) {
                    detach(object);
                }
            }
        }

        void clear() {
            synchronized (store) {
                for (Object object : rows.values()) {
                    detach(object);
                }
                rows.clear();
            }
        }

        private static void detach(Object object) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).realm$table = null;
                ((RealmObject) object).realm$deleted = true;
            }
        }
    }

    private static final class Identity {
        private final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    final Store store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Empty here, while Realm loads its native library in init and throws from getInstance if init
     * has not run.
     */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store();
                store.version = configuration.getSchemaVersion();
                STORES.put(configuration.name, store);
            }
        }
        synchronized (store) {
            // A configured version lower than the stored one is let through here, while Realm
            // rejects it with IllegalArgumentException.
            if (store.version < configuration.getSchemaVersion()) {
                if (configuration.deleteRealmIfMigrationNeeded) {
                    for (Table table : store.tables.values()) {
                        table.clear();
                    }
                } else if (configuration.getMigration() != null) {
                    configuration.getMigration().migrate(new DynamicRealm(store), store.version, configuration.getSchemaVersion());
                }
                store.version = configuration.getSchemaVersion();
            }
        }
        return new Realm(store);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    /** A snapshot of the stored objects of a class. */
    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> clazz) {
        synchronized (store) {
            Table table = store.tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.rows.values());
        }
    }

    /**
     * An exception from the transaction leaves its writes in the store here, while Realm cancels
     * the transaction and rolls them back before rethrowing.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    /**
     * Nothing here checks this flag, so writes outside a transaction and a nested beginTransaction
     * go through, while Realm throws IllegalStateException for both.
     */
    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Stores an object; one with an equal primary key is updated in place with its fields. */
    @SuppressWarnings("unchecked")
    public <E> E copyToRealmOrUpdate(E object) {
        // Realm refuses a class without a primary key here with IllegalArgumentException; this
        // stub keys such an object by identity instead. Like copyToRealm, it stores the argument
        // itself, where Realm returns a new managed copy.
        synchronized (store) {
            Table table = store.table(object.getClass());
            Object key = table.key(object);
            Object stored = table.rows.get(key);
            if (stored == null) {
                table.put(key, object);
                return object;
            }
            if (stored != object) {
                Fields.copy(object, stored);
            }
            return (E) stored;
        }
    }

    public void insertOrUpdate(Object object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /** Stores a new object; as in Realm, a primary key value already stored is refused. */
    public <E> E copyToRealm(E object) {
        synchronized (store) {
            Table table = store.table(object.getClass());
            Object key = table.key(object);
            Object stored = table.rows.get(key);
            if (stored != null && stored != object) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            table.put(key, object);
            return object;
        }
    }

    /** A detached shallow copy: a new instance with the stored fields of the object. */
    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E object) {
        // Realm refuses an unmanaged or deleted object and by default also copies the objects it
        // references; this stub copies any object, one level deep.
        E copy = (E) Fields.newInstance(object.getClass());
        Fields.copy(object, copy);
        return copy;
    }

    public <E> E createObject(Class<E> clazz) {
        // For a class with a primary key Realm throws and asks for the two-argument form; here the
        // key keeps its default value.
        return copyToRealm(Fields.newInstance(clazz));
    }

    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = Fields.newInstance(clazz);
        Field primaryKey = Fields.primaryKey(clazz);
        if (primaryKey == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        try {
            primaryKey.set(object, primaryKeyValue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copyToRealm(object);
    }

    public void delete(Class<?> clazz) {
        synchronized (store) {
            Table table = store.tables.get(clazz);
            if (table != null) {
                table.clear();
            }
        }
    }

    public void deleteAll() {
        synchronized (store) {
            for (Table table : store.tables.values()) {
                table.clear();
            }
        }
    }

    /** Removes the given stored objects of a class. */
    void remove(Class<?> clazz, Collection<?> objects) {
        synchronized (store) {
            Table table = store.tables.get(clazz);
            if (table != null) {
                table.removeAll(objects);
            }
        }
    }
}
