// Stand-in for Realm's list field type: a plain list kept in memory, see Realm.java.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public boolean isValid() {
        return true;
    }
}
