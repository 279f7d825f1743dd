/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.modules;

public class CatchupModule$ParseException extends RuntimeException {
}
