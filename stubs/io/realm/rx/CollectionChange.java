// Stand-in for Realm's rx CollectionChange: the collection that RealmResults.asChangesetObservable() emits.
package io.realm.rx;

import io.realm.OrderedRealmCollection;

public class CollectionChange<E extends OrderedRealmCollection> {

    private final E collection;

    public CollectionChange(E collection) {
        this.collection = collection;
    }

    public E getCollection() {
        return collection;
    }
}
