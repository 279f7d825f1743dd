/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.IxneRex.im.guides;

public class AppGuideFragmentException extends RuntimeException {
}
