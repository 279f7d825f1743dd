// Stand-in for Realm's generated-proxy marker, see io/realm/Realm.java. Models call
// realm$injectObjectContext() from their constructors; in memory there is no context to inject.
package io.realm.internal;

public interface RealmObjectProxy {

    default void realm$injectObjectContext() {
    }
}
