/*
 * Unchecked exception type for Realm migration configuration, without extra state.
 */
package com.IxneRex.im.realm;

public class RealmMigrationConfigException extends RuntimeException {
}
