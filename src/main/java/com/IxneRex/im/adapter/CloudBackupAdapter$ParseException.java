/*
 * An unchecked exception type with no members beyond RuntimeException.
 */
package com.IxneRex.im.adapter;

public class CloudBackupAdapter$ParseException extends RuntimeException {
}
