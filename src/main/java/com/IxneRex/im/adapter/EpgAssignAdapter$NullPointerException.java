/*
 * Despite its name, an unchecked RuntimeException subclass with no members.
 */
package com.IxneRex.im.adapter;

public class EpgAssignAdapter$NullPointerException extends RuntimeException {
}
