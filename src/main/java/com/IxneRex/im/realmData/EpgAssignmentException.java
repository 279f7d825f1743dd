/*
 * Unchecked exception type for EPG assignment data, carrying no extra state.
 */
package com.IxneRex.im.realmData;

public class EpgAssignmentException extends RuntimeException {
}
