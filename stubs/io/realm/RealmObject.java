// Stand-in for Realm's model base class (Realm needs its Android native library): see Realm.java.
package io.realm;

public abstract class RealmObject {

    // The table this object is stored in (null when unmanaged); transient so that it is neither stored nor
    // serialized with the model.
    transient Realm.Table realm$table;
    transient boolean realm$deleted;

    public void deleteFromRealm() {
        if (realm$table == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm$table.remove(this);
    }

    public boolean isValid() {
        return !realm$deleted;
    }

    public boolean isManaged() {
        return realm$table != null;
    }
}
