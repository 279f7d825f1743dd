// Stand-in for Realm's query results: a snapshot list of stored objects, see Realm.java.
package io.realm;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        super(rows);
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Removes these objects from the store and from this list. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        realm.remove(clazz, this);
        clear();
        return any;
    }

    /** Sets a field on every object; a name that resolves to nothing sets nothing. */
    public void setValue(String fieldName, Object value) {
        Fields.Accessor accessor = Fields.resolve(clazz, fieldName);
        if (accessor != null) {
            for (E object : this) {
                accessor.set(object, value);
            }
        }
    }

    public void setObject(String fieldName, Object value) {
        setValue(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        setValue(fieldName, value);
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    /** The listener is called once, with these results. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listener.onChange(this);
    }

    public void removeAllChangeListeners() {
    }

    /** Emits these results once (the stand-in's results don't change after the query). */
    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return Observable.just(new CollectionChange<>(this));
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, this);
    }
}
