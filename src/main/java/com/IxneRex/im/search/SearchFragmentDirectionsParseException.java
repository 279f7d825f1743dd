/*
 * Unchecked exception that SearchNavigation catches, falling back to null, false or zero.
 */
package com.IxneRex.im.search;

public class SearchFragmentDirectionsParseException extends RuntimeException {
}
