/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.realm;

public class RealmMigrationConfig$ParseException extends RuntimeException {
}
