/*
 * Upgrades the schema of a Realm database file by implementing RealmMigration. migrate logs the
 * stored and target versions, then walks a chain of version blocks from 0 to 10, each applying one
 * upgrade and incrementing the running version so that the next block also runs. All blocks share
 * one RealmSchema handle, so classes created in an early step can be fetched by later ones. Some
 * steps create a class only when the schema lacks it, giving it a primary key, plain, REQUIRED and
 * list fields; others fetch a class, skipped if absent, and add fields or indexes to it. Class and
 * field names are computed at run time by calls rather than written out as literals.
 */
package app.migration;

import logging.Logger;
import com.IxneRex.im.realm.RealmMigrationConfig$ParseException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import obfuscated.StringDecoder;

import java.util.Date;

/**
 * Upgrades the Realm schema one version at a time, starting at the stored version.
 */
public class SchemaMigration implements RealmMigration {

    /**
     * Realm calls this with the version stored in the file and the version the configuration
     * expects. oldVersion is not kept as given: it serves as a running counter that each upgrade
     * block compares and then advances, so its value at the end of the method is not the stored
     * version.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Boolean.class is held in a local from the start because the version 8 step passes it as
        // the type of a boxed Boolean field on an existing class.
        Class<Boolean> booleanClass = Boolean.class;
        StringBuilder oldVersionLog = new StringBuilder();
        // Most names below are chosen with this pattern: seed times a small factor, modulo seed.
        // For a nonzero seed whose product still fits in an int the remainder is 0, which selects
        // the empty string as the first argument of the call that follows. A zero seed would throw
        // ArithmeticException. A new seed is drawn before each such test, except where a branch
        // sets it to 1, which also gives a zero remainder.
        int seed = FirebaseStorage$2.a();
        String prefix = seed * 5 % seed == 0 ? ""
                : FirebaseStorage$2.b("", 54);
        long loggedVersion;
        int flag;
        // Integer.parseInt of "0" is 0, so this test is false and the else branch runs. That
        // branch appends the computed prefix text, takes oldVersion as the value to log and sets
        // flag to 14, which makes the log call below run.
        if (Integer.parseInt("0") != 0) {
            loggedVersion = 0L;
            flag = 7;
        } else {
            oldVersionLog.append(FirebaseStorage$2.b(prefix, 4));
            loggedVersion = oldVersion;
            flag = 14;
        }
        // With flag at 14 this logs the computed text followed by the stored version; for a file
        // at version 3 the digit 3 is appended at the end.
        if (flag != 0) {
            Logger.log(oldVersionLog.append(loggedVersion).toString());
        }
        StringBuilder newVersionLog = new StringBuilder();
        seed = FirebaseStorage$2.a();
        if (seed * 5 % seed != 0) {
            prefix = FirebaseInstanceId$1.b(90, "");
        } else {
            prefix = "";
        }
        // The else branch runs again, computing the prefix with 124 and setting flag to 9.
        if (Integer.parseInt("0") != 0) {
            flag = 4;
        } else {
            prefix = FirebaseStorage$2.b(prefix, 124);
            flag = 9;
        }
        // flag is 9 on the path taken, so the second log line is the computed prefix followed by
        // newVersion. newVersion is used nowhere else in migrate; no block compares against it,
        // and the steps run up to the version 10 block whatever target is passed.
        Logger.log(flag != 0 ? newVersionLog.append(prefix).append(newVersion).toString() : null);
        // This single RealmSchema handle is used by every step below, so a class created by create
        // in one step is visible to contains and get in every later step of the same call.
        RealmSchema schema = realm.getSchema();

        // Each version block tests the running oldVersion, performs one upgrade and increments it,
        // so the blocks fall through in order. A file stored at version 0 passes every block up to
        // and including the version 10 one, while a file stored at 7 starts at the version 7
        // block. A stored version above 10 matches no block and leaves the schema as it is.
        if (oldVersion == 0L) {
            seed = FirebaseStorage$2.a();
            // Version 0 step, first class: the class is created only when the schema lacks it, so
            // a file that already has it keeps its current definition and this step adds nothing
            // to it.
            if (!schema.contains(FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                    : Interners$2.b("", 15), 3))) {
                seed = FirebaseStorage$2.a();
                // create returns a new RealmObjectSchema, and each addField call returns that same
                // class schema, which is why objectSchema is reassigned after every call and all
                // fields land on this one class.
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 5 % seed != 0
                        ? AttributeContextProto$1.b(116, "") : "", 186));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 2 % seed != 0) {
                    fieldName = FirebaseInstanceId$1.b(32, "");
                } else {
                    fieldName = "";
                }
                // parseInt of "0" is 0, so this branch runs and the name given to addField is the
                // result of the call with 84, not the string chosen just above.
                if (Integer.parseInt("0") == 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, 84);
                }
                // One-slot attribute array: the first field of the new class is a String primary
                // key, which Realm keeps unique across all objects of the class.
                FieldAttribute[] attributes = new FieldAttribute[1];
                if (Integer.parseInt("0") == 0) {
                    Class<String> stringType = String.class;
                    attributes[0] = FieldAttribute.PRIMARY_KEY;
                    objectSchema = objectSchema.addField(fieldName, stringType, attributes);
                }
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 72, 119);
                }
                // On the path taken key becomes 14 and keyPart 60, so the name below is computed
                // with 14 + 60 = 74; the initial 23 is overwritten before it is ever used.
                int key = 23;
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    keyPart = 1;
                    flag = 6;
                } else {
                    key = 14;
                    keyPart = 60;
                    flag = 3;
                }
                Class<Integer> intType;
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    intType = int.class;
                } else {
                    intType = null;
                }
                // Adds a primitive int field with no attributes; a primitive field type in Realm
                // cannot hold null, so no REQUIRED attribute is needed here.
                objectSchema = objectSchema.addField(fieldName, intType);
                seed = FirebaseStorage$2.a();
                // The third and last field of this class is a primitive long; the nested
                // conditional picks 180 as the second argument because parseInt of "0" is 0.
                objectSchema.addField(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                        : Interners$2.b("", 84), Integer.parseInt("0") != 0 ? 1 : 180), long.class);
            }

            // Version 0 step, second class, again created only when missing. It gets a String
            // primary key, one plain String field, three primitive int fields and a primitive long
            // field, in that order.
            seed = FirebaseStorage$2.a();
            if (!schema.contains(FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                    : StringDecoder.decode("", 71, 79), 78))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                        : FirebaseInstanceId$1.b(30, ""), 133));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseStorage$2.b("", 71);
                }
                Class<String> stringType;
                // The else branch runs and sets flag to 8, so the branch below builds the one-slot
                // attribute array and chooses index 0 for the primary-key attribute.
                if (Integer.parseInt("0") != 0) {
                    flag = 15;
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 192);
                    flag = 8;
                    stringType = String.class;
                }
                FieldAttribute[] attributes;
                FieldAttribute[] attributesRef;
                FieldAttribute attribute;
                int index;
                if (flag != 0) {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.PRIMARY_KEY;
                    attributesRef = attributes;
                    index = 0;
                } else {
                    attributesRef = null;
                    attributes = null;
                    index = 1;
                    attribute = null;
                }
                // Writes PRIMARY_KEY into slot 0 of the array that attributesRef also points to,
                // so the addField call below passes it as the field's only attribute.
                attributes[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, stringType, attributesRef);
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed != 0) {
                    fieldName = FirebaseStorage$2.b("", 124);
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 6);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 5 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 122, 64);
                }
                int key;
                // key is 274 on the path taken, and flag 13 selects the branch that also builds an
                // empty attribute array. Passing an empty array adds the int field with no extra
                // attributes, the same result as the two-argument addField calls.
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 9;
                } else {
                    key = 274;
                    flag = 13;
                }
                Class<Integer> intType;
                FieldAttribute[] noAttributes;
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    intType = int.class;
                    noAttributes = new FieldAttribute[0];
                } else {
                    intType = null;
                    noAttributes = null;
                }
                objectSchema = objectSchema.addField(fieldName, intType, noAttributes);
                seed = FirebaseStorage$2.a();
                if (seed * 5 % seed != 0) {
                    fieldName = FirebaseStorage$2.b("", 108);
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    intType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 14);
                    intType = int.class;
                }
                objectSchema = objectSchema.addField(fieldName, intType);
                seed = FirebaseStorage$2.a();
                if (seed * 2 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseStorage$2.b("", 15);
                }
                if (Integer.parseInt("0") != 0) {
                    intType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 6);
                    intType = int.class;
                }
                objectSchema = objectSchema.addField(fieldName, intType);
                seed = FirebaseStorage$2.a();
                objectSchema.addField(FirebaseStorage$2.b(seed * 5 % seed != 0 ? StringDecoder.decode("", 22, 17)
                        : "", Integer.parseInt("0") != 0 ? 1 : 100), long.class);
            }

            // The version advances whether or not either class had to be created, so a file that
            // already held both classes still moves on to the version 1 block.
            oldVersion += 1L;
        }

        // Version 1 step: creates one class, only if absent, with a String primary key and one
        // plain String field.
        if (oldVersion == 1L) {
            seed = FirebaseStorage$2.a();
            if (!schema.contains(FirebaseStorage$2.b(seed * 4 % seed != 0 ? Interners$2.b("", 53)
                    : "", 170))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                        : AttributeContextProto$1.b(3, ""), 2091));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 3 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 56, 103);
                }
                Class<String> stringType;
                if (Integer.parseInt("0") != 0) {
                    flag = 15;
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 4);
                    stringType = String.class;
                    flag = 4;
                }
                FieldAttribute[] attributes;
                FieldAttribute[] attributesRef;
                FieldAttribute attribute;
                int index;
                // flag is 4 here, so the one-slot array is built and index 0 chosen; the write
                // below fills it with PRIMARY_KEY, and since attributes and attributesRef are the
                // same array, the addField call sees that entry.
                if (flag != 0) {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.PRIMARY_KEY;
                    attributesRef = attributes;
                    index = 0;
                } else {
                    index = 1;
                    attributes = null;
                    attribute = null;
                    attributesRef = null;
                }
                attributesRef[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, stringType, attributes);
                seed = FirebaseStorage$2.a();
                fieldName = seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 111, 65);
                int key = 109;
                int keyPart;
                // The else branch runs, so keyPart is 157 and key keeps its 109, and the name for
                // the second String field is computed with 109 + 157 = 266.
                if (Integer.parseInt("0") != 0) {
                    keyPart = 1;
                    key = 24;
                } else {
                    keyPart = 157;
                }
                objectSchema.addField(FirebaseStorage$2.b(fieldName, key + keyPart), String.class);
            }

            oldVersion += 1L;
        }

        // Version 2 step: unlike the create steps, this one changes a class only if it already
        // exists, adding a boxed Integer field marked REQUIRED so that it cannot be set to null. A
        // file without that class skips the change but still advances to version 3.
        if (oldVersion == 2L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 2 % seed != 0
                    ? AttributeContextProto$1.b(76, "")
                    : "", 66))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 3 % seed != 0 ? Interners$2.b("", 115)
                        : "", -8));
                seed = FirebaseStorage$2.a();
                // parseInt of "0" is 0, so 106 is the second argument for the field name; the
                // single FieldAttribute goes through the varargs parameter of addField.
                objectSchema.addField(FirebaseStorage$2.b(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 17),
                        Integer.parseInt("0") != 0 ? 1 : 106), Integer.class, FieldAttribute.REQUIRED);
            }

            oldVersion += 1L;
        }

        // Version 3 step: adds indexes to fields of classes that already exist. Each class is
        // guarded by its own contains check, so a missing class skips only its own indexes and the
        // other one is still handled.
        if (oldVersion == 3L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed != 0
                    ? FirebaseStorage$2.b("", 71) : "", 57))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                        : Interners$2.b("", 83), 262));
                seed = FirebaseStorage$2.a();
                String fieldName = seed * 5 % seed == 0 ? ""
                        : AttributeContextProto$1.b(109, "");
                // key 17 plus keyPart 61 gives 78 as the second argument for the indexed field's
                // name on the path taken.
                int key = 17;
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    keyPart = 1;
                    key = 22;
                } else {
                    keyPart = 61;
                }
                objectSchema.addIndex(FirebaseStorage$2.b(fieldName, keyPart + key));
            }

            // This class gets two indexes in one chain: addIndex returns the class schema, so the
            // second call is made on the result of the first, with 152 and 168 as the name
            // arguments.
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 37, 99), 1829))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 4 % seed != 0
                        ? FirebaseInstanceId$1.b(63, "") : "",
                        208));
                seed = FirebaseStorage$2.a();
                objectSchema = objectSchema.addIndex(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                        : FirebaseStorage$2.b("", 84), Integer.parseInt("0") != 0 ? 1 : 152));
                seed = FirebaseStorage$2.a();
                objectSchema.addIndex(FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                        : FirebaseStorage$2.b("", 126), 168));
            }

            oldVersion += 1L;
        }

        // Version 4 step: the same guarded pattern as version 3, adding one index to each of two
        // existing classes, with 6 and 346 as the arguments for the indexed field names.
        if (oldVersion == 4L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed != 0
                    ? FirebaseStorage$2.b("", 101)
                    : "", 4))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 4 % seed != 0
                        ? StringDecoder.decode("", 39, 74) : "",
                        220));
                seed = FirebaseStorage$2.a();
                objectSchema.addIndex(FirebaseStorage$2.b(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 82, 92), 6));
            }

            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                    : FirebaseInstanceId$1.b(48, ""), 57))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 4 % seed != 0
                        ? Interners$2.b("", 104) : "", 19));
                seed = FirebaseStorage$2.a();
                objectSchema.addIndex(FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : Interners$2.b("", 96), 346));
            }

            oldVersion += 1L;
        }

        String numberText = "0";

        // Version 5 step, first class: created when absent with a boxed Long primary key that is
        // also REQUIRED, followed by three fields holding lists of primitive values, one of String
        // and two of Long.
        if (oldVersion == 5L) {
            seed = FirebaseStorage$2.a();
            if (!schema.contains(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                    : AttributeContextProto$1.b(21, ""), 345))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                        : Interners$2.b("", 71), 6));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 3 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 16, 89);
                }
                Class<Long> longType;
                String flagText;
                if (Integer.parseInt("0") != 0) {
                    flagText = "0";
                    longType = null;
                    flag = 14;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 95);
                    longType = Long.class;
                    flagText = "0";
                    flag = 2;
                }
                FieldAttribute[] attributes;
                FieldAttribute attribute;
                FieldAttribute[] attributesRef;
                int index;
                if (flag != 0) {
                    // flag is 2, so a two-slot array is built; slot 0 receives PRIMARY_KEY and
                    // slot 1 REQUIRED below, giving the Long key both attributes in one addField
                    // call.
                    attributes = new FieldAttribute[2];
                    attribute = FieldAttribute.PRIMARY_KEY;
                    flagText = "0";
                    attributesRef = attributes;
                    index = 0;
                } else {
                    index = 1;
                    attributes = null;
                    attributesRef = null;
                    attribute = null;
                }
                // flagText is "0" on every path, so parseInt gives 0 and both slots are filled
                // before the array reaches addField.
                if (Integer.parseInt(flagText) == 0) {
                    attributesRef[index] = attribute;
                    attributes[1] = FieldAttribute.REQUIRED;
                }
                objectSchema = objectSchema.addField(fieldName, longType, attributes);
                seed = FirebaseStorage$2.a();
                fieldName = seed * 3 % seed != 0
                        ? AttributeContextProto$1.b(102, "") : "";
                int key;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 9;
                } else {
                    key = 144;
                    flag = 8;
                }
                if (flag != 0) {
                    // addRealmListField given a Class makes a list of plain values rather than
                    // links to objects; on the path taken the name is computed with 144.
                    objectSchema = objectSchema.addRealmListField(FirebaseStorage$2.b(fieldName, key), String.class);
                }
                seed = FirebaseStorage$2.a();
                fieldName = seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 11)
                        : "";
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 4;
                } else {
                    key = 160;
                    flag = 9;
                }
                objectSchema = flag != 0 ? objectSchema.addRealmListField(FirebaseStorage$2.b(fieldName, key), Long.class) : objectSchema;
                seed = FirebaseStorage$2.a();
                objectSchema.addRealmListField(FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : FirebaseStorage$2.b("", 90), -50), Long.class);
            }

            // Version 5 step, second class: a REQUIRED Long primary key, a String field, a list of
            // links to another class, two more String fields, a primitive boolean field and a
            // final String field.
            seed = FirebaseStorage$2.a();
            if (!schema.contains(FirebaseStorage$2.b(seed * 2 % seed != 0
                    ? Interners$2.b("", 75) : "",
                    42))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 3 % seed != 0
                        ? StringDecoder.decode("", 72, 70) : "",
                        4));
                seed = FirebaseStorage$2.a();
                String fieldName = seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 61, 47);
                int key = 46;
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    key = 0;
                    keyPart = 1;
                } else {
                    keyPart = 292;
                }
                // key 46 plus keyPart 292 gives 338 on the path taken, which is the argument used
                // for the primary-key name.
                String primaryKeyName = FirebaseStorage$2.b(fieldName, keyPart + key);
                int index;
                FieldAttribute[] attributes;
                FieldAttribute[] attributesRef;
                FieldAttribute attribute;
                if (Integer.parseInt("0") != 0) {
                    index = 1;
                    flag = 8;
                    attributes = null;
                    attributesRef = null;
                    attribute = null;
                } else {
                    // The else branch runs, building a two-slot array and setting flag to 14; the
                    // branch below then fills slot 0 with PRIMARY_KEY and slot 1 with REQUIRED.
                    attributes = new FieldAttribute[2];
                    attribute = FieldAttribute.PRIMARY_KEY;
                    attributesRef = attributes;
                    index = 0;
                    flag = 14;
                }
                if (flag != 0) {
                    attributes[index] = attribute;
                    attributesRef[1] = FieldAttribute.REQUIRED;
                }
                objectSchema = objectSchema.addField(primaryKeyName, Long.class, attributesRef);
                seed = FirebaseStorage$2.a();
                if (seed * 2 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = Interners$2.b("", 118);
                }
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 4;
                } else {
                    key = 162;
                    flag = 6;
                }
                Class<String> stringType;
                if (flag != 0) {
                    // key becomes 162 + 8 = 170 before the name of this String field is computed.
                    key += 8;
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    stringType = String.class;
                } else {
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                String linkName = FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : Interners$2.b("", 20), 132);
                seed = FirebaseStorage$2.a();
                // The element type is the RealmObjectSchema returned by schema.get, so this field
                // holds links to objects of that class rather than plain values; the lookup name
                // is computed with 290.
                objectSchema = objectSchema.addRealmListField(linkName,
                        schema.get(FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                        : AttributeContextProto$1.b(31, ""), 290)));
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed != 0) {
                    fieldName = Interners$2.b("", 21);
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 12;
                } else {
                    key = 98;
                    flag = 13;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    stringType = String.class;
                } else {
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 5 % seed != 0) {
                    fieldName = FirebaseInstanceId$1.b(63, "");
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 6);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                fieldName = seed * 4 % seed == 0 ? ""
                        : AttributeContextProto$1.b(62, "");
                key = 113;
                if (Integer.parseInt("0") != 0) {
                    keyPart = 1;
                    key = 48;
                } else {
                    keyPart = 209;
                }
                // key 113 plus keyPart 209 gives 322; the field type is primitive boolean, so the
                // field cannot hold null without any attribute.
                objectSchema = objectSchema.addField(FirebaseStorage$2.b(fieldName, keyPart + key), boolean.class);
                seed = FirebaseStorage$2.a();
                objectSchema.addField(FirebaseStorage$2.b(seed * 3 % seed != 0
                        ? StringDecoder.decode("", 101, 49) : "",
                        Integer.parseInt("0") != 0 ? 1 : 132), String.class);
            }

            oldVersion += 1L;
        }

        // Version 6 step: adds two REQUIRED boxed Boolean fields to an existing class, then
        // creates, if absent, a new class with a String primary key, two String fields and a Date
        // field.
        if (oldVersion == 6L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed != 0 ? AttributeContextProto$1.b(106, "")
                    : "", 111))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                        : Interners$2.b("", 116), 310));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseInstanceId$1.b(101, "");
                }
                int key = 75;
                String flagText;
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    flagText = "0";
                    keyPart = 1;
                    key = 23;
                    flag = 7;
                } else {
                    keyPart = 121;
                    flagText = "0";
                    flag = 14;
                }
                Class<Boolean> booleanType;
                if (flag != 0) {
                    // key 75 plus keyPart 121 gives 196 as the argument for the first Boolean
                    // field's name.
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    booleanType = Boolean.class;
                    flagText = "0";
                } else {
                    booleanType = null;
                }
                FieldAttribute[] attributes;
                int index;
                FieldAttribute attribute;
                FieldAttribute[] attributesRef;
                // flagText is still "0", so parseInt gives 0 and the else branch builds a one-slot
                // array holding REQUIRED for the first Boolean field.
                if (Integer.parseInt(flagText) != 0) {
                    attributes = null;
                    index = 1;
                    attribute = null;
                    attributesRef = null;
                } else {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.REQUIRED;
                    attributesRef = attributes;
                    index = 0;
                }
                attributesRef[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, booleanType, attributes);
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseInstanceId$1.b(30, "");
                }
                key = 26;
                if (Integer.parseInt("0") != 0) {
                    key = 19;
                    keyPart = 1;
                    flag = 7;
                } else {
                    keyPart = 64;
                    flag = 10;
                }
                // flag is 10 after the else branch above, and key 26 plus keyPart 64 gives 90 for
                // the second Boolean field's name.
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, keyPart + key);
                    booleanType = Boolean.class;
                } else {
                    booleanType = null;
                }
                objectSchema.addField(fieldName, booleanType, FieldAttribute.REQUIRED);
            }

            seed = FirebaseStorage$2.a();
            if (!schema.contains(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 124, 37), 204))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                        : FirebaseInstanceId$1.b(6, ""), 741));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 5 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseInstanceId$1.b(6, "");
                }
                String flagText;
                int key;
                if (Integer.parseInt("0") != 0) {
                    flagText = "0";
                    key = 1;
                    flag = 4;
                } else {
                    key = 284;
                    flagText = "0";
                    flag = 14;
                }
                Class<String> stringType;
                int attributeCount;
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    stringType = String.class;
                    flagText = "0";
                    attributeCount = 1;
                } else {
                    attributeCount = 0;
                    stringType = null;
                }
                FieldAttribute[] attributes;
                // flagText is "0" and attributeCount was set to 1 on the path taken, so the array
                // has exactly one slot, and slot 0 takes PRIMARY_KEY.
                if (Integer.parseInt(flagText) != 0) {
                    attributes = null;
                } else {
                    attributes = new FieldAttribute[attributeCount];
                    attributes[0] = FieldAttribute.PRIMARY_KEY;
                }
                objectSchema = objectSchema.addField(fieldName, stringType, attributes);
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed != 0) {
                    fieldName = Interners$2.b("", 1);
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 765);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 119, 29);
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 741);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                fieldName = seed * 5 % seed != 0 ? StringDecoder.decode("", 5, 86) : "";
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    keyPart = 1;
                } else {
                    key = 49;
                    keyPart = 5;
                }
                // key 49 plus keyPart 5 gives 54; Date is a value type in Realm, so this adds a
                // date field rather than a link to another class.
                objectSchema.addField(FirebaseStorage$2.b(fieldName, key + keyPart), Date.class);
            }

            oldVersion += 1L;
        }

        // Version 7 step: adds one REQUIRED boxed Boolean field to an existing class.
        // attributeCount is 1 on the path taken, so the array built below has room for the
        // REQUIRED entry.
        if (oldVersion == 7L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                    : AttributeContextProto$1.b(87, ""), 100))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                        : StringDecoder.decode("", 67, 19), 168));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 4 % seed != 0) {
                    fieldName = FirebaseInstanceId$1.b(106, "");
                } else {
                    fieldName = "";
                }
                int key;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 9;
                } else {
                    key = 290;
                    flag = 4;
                }
                Class<Boolean> booleanType;
                int attributeCount;
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    booleanType = Boolean.class;
                    attributeCount = 1;
                } else {
                    attributeCount = 0;
                    booleanType = null;
                }
                FieldAttribute[] attributes = new FieldAttribute[attributeCount];
                attributes[0] = FieldAttribute.REQUIRED;
                objectSchema.addField(fieldName, booleanType, attributes);
            }

            oldVersion += 1L;
        }

        // Version 8 step: creates one class when absent, then extends three existing classes, the
        // first with a Boolean field and a link, the second with a Boolean field, the third with
        // two Date lists.
        if (oldVersion == 8L) {
            seed = FirebaseStorage$2.a();
            // baseKey is set to 53 on every path through the create check below, so it is defined
            // when the second Date list name is computed at the end of this step.
            int baseKey;
            if (!schema.contains(FirebaseStorage$2.b(seed * 5 % seed != 0
                    ? Interners$2.b("", 97) : "", 42))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.create(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                        : Interners$2.b("", 47), 107));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 3 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 61, 92);
                }
                // The created class starts with a String primary key whose name uses 78 + 102 =
                // 180, followed by a REQUIRED boxed Integer field and a run of plain String
                // fields.
                int key = 78;
                String flagText;
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    flagText = "0";
                    key = 12;
                    keyPart = 1;
                    flag = 12;
                } else {
                    keyPart = 102;
                    flagText = "0";
                    flag = 13;
                }
                Class<String> stringType;
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    stringType = String.class;
                    flagText = "0";
                } else {
                    stringType = null;
                }
                FieldAttribute[] attributes;
                int index;
                FieldAttribute attribute;
                FieldAttribute[] attributesRef;
                if (Integer.parseInt(flagText) != 0) {
                    attributes = null;
                    index = 1;
                    attribute = null;
                    attributesRef = null;
                } else {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.PRIMARY_KEY;
                    attributesRef = attributes;
                    index = 0;
                }
                attributesRef[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, stringType, attributes);
                seed = FirebaseStorage$2.a();
                if (seed * 4 % seed != 0) {
                    fieldName = FirebaseInstanceId$1.b(55, "");
                } else {
                    fieldName = "";
                }
                Class<Integer> integerType;
                if (Integer.parseInt("0") != 0) {
                    integerType = null;
                    flag = 7;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 5);
                    integerType = Integer.class;
                    flag = 13;
                }
                // flag is 13, so a fresh one-slot array is built and filled with REQUIRED for the
                // boxed Integer field, so that field rejects null.
                if (flag != 0) {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.REQUIRED;
                    attributesRef = attributes;
                    index = 0;
                } else {
                    index = 1;
                    attribute = null;
                    attributes = null;
                    attributesRef = null;
                }
                attributes[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, integerType, attributesRef);
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = AttributeContextProto$1.b(45, "");
                }
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 9;
                } else {
                    key = 114;
                    flag = 4;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    stringType = String.class;
                } else {
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 2 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseInstanceId$1.b(13, "");
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 48);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseStorage$2.b("", 108);
                }
                // parseInt of "0" is 0, so the field name is the result of the call with 110.
                objectSchema = objectSchema.addField(Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(fieldName, 110) : fieldName, String.class);
                seed = FirebaseStorage$2.a();
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = StringDecoder.decode("", 53, 121);
                }
                if (Integer.parseInt("0") != 0) {
                    flagText = "0";
                    key = 1;
                    keyPart = 1;
                    flag = 7;
                } else {
                    key = 115;
                    flagText = "0";
                    keyPart = 5;
                    flag = 3;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    stringType = String.class;
                    flagText = "0";
                } else {
                    stringType = null;
                }
                // flagText is "0", so the else branch adds the String field and draws a new seed
                // for the next name; the seed = 1 branch would also make the next remainder test
                // zero.
                if (Integer.parseInt(flagText) != 0) {
                    seed = 1;
                } else {
                    objectSchema = objectSchema.addField(fieldName, stringType);
                    seed = FirebaseStorage$2.a();
                }
                if (seed * 5 % seed != 0) {
                    fieldName = AttributeContextProto$1.b(104, "");
                } else {
                    fieldName = "";
                }
                // key 85 plus keyPart 119 gives 204 for the next String field's name.
                key = 85;
                if (Integer.parseInt("0") != 0) {
                    flagText = "0";
                    keyPart = 1;
                    key = 17;
                    flag = 13;
                } else {
                    keyPart = 119;
                    flagText = "0";
                    flag = 10;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, keyPart + key);
                    stringType = String.class;
                    flagText = "0";
                } else {
                    stringType = null;
                }
                if (Integer.parseInt(flagText) != 0) {
                    seed = 1;
                } else {
                    objectSchema = objectSchema.addField(fieldName, stringType);
                    seed = FirebaseStorage$2.a();
                }
                if (seed * 5 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = AttributeContextProto$1.b(123, "");
                }
                // keyPart 95 plus key 19 gives 114 for the next String field's name.
                if (Integer.parseInt("0") != 0) {
                    keyPart = 1;
                    key = 38;
                    flag = 12;
                } else {
                    keyPart = 95;
                    key = 19;
                    flag = 14;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    stringType = String.class;
                } else {
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 5 % seed != 0) {
                    fieldName = AttributeContextProto$1.b(19, "");
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 1265);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed != 0) {
                    fieldName = FirebaseInstanceId$1.b(65, "");
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 4);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 2 % seed != 0) {
                    fieldName = Interners$2.b("", 109);
                } else {
                    fieldName = "";
                }
                // key 26 plus keyPart 130 gives 156 for the next String field's name.
                key = 26;
                if (Integer.parseInt("0") != 0) {
                    keyPart = 1;
                    key = 52;
                    flag = 6;
                } else {
                    keyPart = 130;
                    flag = 13;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    stringType = String.class;
                } else {
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 4 % seed != 0) {
                    fieldName = AttributeContextProto$1.b(4, "");
                } else {
                    fieldName = "";
                }
                if (Integer.parseInt("0") != 0) {
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 3);
                    stringType = String.class;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseStorage$2.b("", 75);
                }
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 10;
                } else {
                    key = 110;
                    flag = 14;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    stringType = String.class;
                } else {
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType);
                seed = FirebaseStorage$2.a();
                if (seed * 2 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = AttributeContextProto$1.b(28, "");
                }
                // flag is 12, so the next String field is added with an empty attribute array,
                // which has the same effect as the plain two-argument calls.
                if (Integer.parseInt("0") != 0) {
                    flag = 14;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 324);
                    flag = 12;
                }
                FieldAttribute[] noAttributes;
                if (flag != 0) {
                    noAttributes = new FieldAttribute[0];
                    stringType = String.class;
                } else {
                    noAttributes = null;
                    stringType = null;
                }
                objectSchema = objectSchema.addField(fieldName, stringType, noAttributes);
                seed = FirebaseStorage$2.a();
                if (seed * 5 % seed == 0) {
                    fieldName = "";
                    baseKey = 53;
                } else {
                    baseKey = 53;
                    fieldName = StringDecoder.decode("", 53, 102);
                }
                if (Integer.parseInt("0") != 0) {
                    flag = 10;
                    stringType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 693);
                    stringType = String.class;
                    flag = 7;
                }
                if (flag != 0) {
                    objectSchema = objectSchema.addField(fieldName, stringType);
                    seed = FirebaseStorage$2.a();
                } else {
                    seed = 1;
                }
                if (seed * 4 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = FirebaseInstanceId$1.b(76, "");
                }
                objectSchema = objectSchema.addField(Integer.parseInt("0") == 0 ? FirebaseStorage$2.b(fieldName, 338) : fieldName, String.class);
                seed = FirebaseStorage$2.a();
                if (seed * 3 % seed != 0) {
                    fieldName = Interners$2.b("", 21);
                } else {
                    fieldName = "";
                }
                key = 122;
                if (Integer.parseInt("0") != 0) {
                    numberText = "";
                    keyPart = 1;
                    key = 28;
                    flag = 13;
                } else {
                    keyPart = 178;
                    flag = 12;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key + keyPart);
                    integerType = Integer.class;
                    numberText = "";
                } else {
                    integerType = null;
                }
                if (Integer.parseInt(numberText) != 0) {
                    index = 1;
                    attribute = null;
                    attributes = null;
                    attributesRef = null;
                } else {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.REQUIRED;
                    attributesRef = attributes;
                    index = 0;
                }
                attributes[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, integerType, attributesRef);
                seed = FirebaseStorage$2.a();
                if (seed * 5 % seed != 0) {
                    fieldName = Interners$2.b("", 86);
                } else {
                    fieldName = "";
                }
                // key 57 plus keyPart 127 gives 184 for the last field of the created class, a
                // boxed Integer passed with REQUIRED.
                key = 57;
                if (Integer.parseInt("0") != 0) {
                    key = 0;
                    keyPart = 1;
                    flag = 9;
                } else {
                    keyPart = 127;
                    flag = 5;
                }
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, keyPart + key);
                    integerType = Integer.class;
                } else {
                    integerType = null;
                }
                objectSchema.addField(fieldName, integerType, FieldAttribute.REQUIRED);
            } else {
                baseKey = 53;
            }

            // This existing class gets a REQUIRED boxed Boolean field and then a single link field
            // whose target class is fetched from the same schema with get.
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(77, "")
                    : "", 150))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 3 % seed != 0
                        ? StringDecoder.decode("", 90, 40) : "", 234));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 5 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = Interners$2.b("", 122);
                }
                Class<Boolean> booleanType;
                if (Integer.parseInt("0") != 0) {
                    flag = 6;
                    booleanType = null;
                } else {
                    fieldName = FirebaseStorage$2.b(fieldName, 183);
                    booleanType = Boolean.class;
                    flag = 12;
                }
                FieldAttribute[] attributes;
                FieldAttribute attribute;
                FieldAttribute[] attributesRef;
                int index;
                if (flag != 0) {
                    attributes = new FieldAttribute[1];
                    attribute = FieldAttribute.REQUIRED;
                    attributesRef = attributes;
                    index = 0;
                } else {
                    index = 1;
                    attributesRef = null;
                    attributes = null;
                    attribute = null;
                }
                attributesRef[index] = attribute;
                objectSchema = objectSchema.addField(fieldName, booleanType, attributes);
                seed = FirebaseStorage$2.a();
                String listName = FirebaseStorage$2.b(seed * 2 % seed != 0
                        ? StringDecoder.decode("", 80, 79) : "", 104);
                seed = FirebaseStorage$2.a();
                // addRealmObjectField makes a link to a single object, whereas the
                // addRealmListField calls elsewhere in migrate make lists.
                objectSchema.addRealmObjectField(listName,
                        schema.get(FirebaseStorage$2.b(seed * 3 % seed != 0
                        ? FirebaseStorage$2.b("", 36) : "", 45)));
            }

            // Uses booleanClass from the top of migrate as the field type; flag is 3, so
            // booleanClass is still Boolean.class when addField runs and attributeCount is 1 for
            // the REQUIRED entry.
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b("", 5), 126))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : FirebaseStorage$2.b("", 50), 224));
                seed = FirebaseStorage$2.a();
                String fieldName;
                if (seed * 5 % seed == 0) {
                    fieldName = "";
                } else {
                    fieldName = AttributeContextProto$1.b(77, "");
                }
                int key;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 7;
                } else {
                    key = 66;
                    flag = 3;
                }
                int attributeCount;
                if (flag != 0) {
                    fieldName = FirebaseStorage$2.b(fieldName, key);
                    attributeCount = 1;
                } else {
                    booleanClass = null;
                    attributeCount = 0;
                }
                FieldAttribute[] attributes = new FieldAttribute[attributeCount];
                attributes[0] = FieldAttribute.REQUIRED;
                objectSchema.addField(fieldName, booleanClass, attributes);
            }

            // Adds two lists of Date values to an existing class; the first name uses 282 and the
            // second uses baseKey 53 plus 89, which is 142.
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                    : AttributeContextProto$1.b(56, ""), 190))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                        : StringDecoder.decode("", 10, 64), 332));
                seed = FirebaseStorage$2.a();
                String fieldName = seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(44, "") : "";
                int key;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 7;
                } else {
                    key = 282;
                    flag = 10;
                }
                if (flag != 0) {
                    objectSchema = objectSchema.addRealmListField(FirebaseStorage$2.b(fieldName, key), Date.class);
                }
                seed = FirebaseStorage$2.a();
                fieldName = seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(9, "");
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    baseKey = 18;
                } else {
                    key = 89;
                }
                objectSchema.addRealmListField(FirebaseStorage$2.b(fieldName, baseKey + key), Date.class);
            }

            oldVersion += 1L;
        }

        // Version 9 step: adds one index to an existing class, skipped when the class is absent,
        // and advances to version 10.
        if (oldVersion == 9L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 20) : "", 6))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 5 % seed != 0
                        ? StringDecoder.decode("", 37, 94) : "", 210));
                seed = FirebaseStorage$2.a();
                objectSchema.addIndex(FirebaseStorage$2.b(seed * 3 % seed == 0 ? ""
                        : FirebaseInstanceId$1.b(116, ""), 168));
            }

            oldVersion += 1L;
        }

        // Version 10 step: adds two indexes to an existing class. Unlike the earlier blocks it
        // does not advance oldVersion, since no block follows it.
        if (oldVersion == 10L) {
            seed = FirebaseStorage$2.a();
            if (schema.contains(FirebaseStorage$2.b(seed * 3 % seed != 0
                    ? FirebaseStorage$2.b("", 115) : "", 3))) {
                seed = FirebaseStorage$2.a();
                RealmObjectSchema objectSchema = schema.get(FirebaseStorage$2.b(seed * 5 % seed != 0
                        ? StringDecoder.decode("", 37, 24) : "", 3465));
                seed = FirebaseStorage$2.a();
                String fieldName = seed * 5 % seed != 0 ? AttributeContextProto$1.b(110, "")
                        : "";
                int key;
                int keyPart;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    keyPart = 0;
                    flag = 10;
                } else {
                    // key 36 plus keyPart 14 gives 50; flag 13 makes the first addIndex call run
                    // and draws a new seed for the second name.
                    key = 36;
                    keyPart = 14;
                    flag = 13;
                }
                if (flag != 0) {
                    objectSchema = objectSchema.addIndex(FirebaseStorage$2.b(fieldName, key + keyPart));
                    seed = FirebaseStorage$2.a();
                } else {
                    seed = 1;
                }
                objectSchema.addIndex(FirebaseStorage$2.b(seed * 2 % seed != 0
                        ? FirebaseInstanceId$1.b(45, "")
                        : "", 338));
            }
        }
    }

    /**
     * Any two SchemaMigration objects, subclasses included, compare equal, and null does not; the
     * catch returns false if that exception is raised.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            return obj != null && obj instanceof SchemaMigration;
        } catch (RealmMigrationConfig$ParseException unused) {
            return false;
        }
    }

    /**
     * Every instance returns the hash of the class object, which keeps hashCode consistent with
     * equals, where all instances compare equal.
     */
    @Override
    public int hashCode() {
        try {
            return SchemaMigration.class.hashCode();
        } catch (RealmMigrationConfig$ParseException unused) {
            return 0;
        }
    }

}
