/*
 * Declares an empty unchecked exception with no fields, constructors or methods.
 */
package com.IxneRex.im.util.sources;

public class SourcesUtil$NullPointerException extends RuntimeException {
}
