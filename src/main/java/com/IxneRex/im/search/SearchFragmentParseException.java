/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.IxneRex.im.search;

public class SearchFragmentParseException extends RuntimeException {
}
