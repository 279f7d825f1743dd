// Stand-in for Realm's schema: knows the classes a migration created, see Realm.java.
package io.realm;

public class RealmSchema {

    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public boolean contains(String className) {
        synchronized (store) {
            return store.schema.containsKey(className);
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            RealmObjectSchema objectSchema = new RealmObjectSchema();
            // Creating an existing class name again replaces it here; Realm throws instead.
            store.schema.put(className, objectSchema);
            return objectSchema;
        }
    }

    public RealmObjectSchema get(String className) {
        synchronized (store) {
            return store.schema.get(className);
        }
    }
}
