/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.IxneRex.im.guides;

public class CatchupGuideFragmentIOException extends RuntimeException {
}
