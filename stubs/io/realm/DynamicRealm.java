// Stand-in for Realm's schema-level view of a store, handed to RealmMigration, see Realm.java.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(Realm.Store store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
