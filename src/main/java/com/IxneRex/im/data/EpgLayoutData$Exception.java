/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.data;

public class EpgLayoutData$Exception extends RuntimeException {
}
