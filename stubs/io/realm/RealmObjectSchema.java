// Stand-in for Realm's class schema: in memory a schema change has nothing to do, see Realm.java.
package io.realm;

public class RealmObjectSchema {

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema b(String fieldName) {
        return addIndex(fieldName);
    }

    public RealmObjectSchema c(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmListField(fieldName, objectSchema);
    }

    public RealmObjectSchema d(String fieldName, Class<?> primitiveType) {
        return addRealmListField(fieldName, primitiveType);
    }

    public RealmObjectSchema e(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmObjectField(fieldName, objectSchema);
    }
}
