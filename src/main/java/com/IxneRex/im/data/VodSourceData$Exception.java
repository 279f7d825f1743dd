/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.data;

public class VodSourceData$Exception extends RuntimeException {
}
