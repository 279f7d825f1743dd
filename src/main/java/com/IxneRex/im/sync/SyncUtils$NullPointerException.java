/*
 * Defines an unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.sync;

public class SyncUtils$NullPointerException extends RuntimeException {
}
