// Stand-in for Realm's schema field attribute, see Realm.java.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    REQUIRED,
    PRIMARY_KEY
}
