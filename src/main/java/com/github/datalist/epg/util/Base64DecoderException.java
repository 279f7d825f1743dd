/*
 * Unchecked exception adding nothing; it exists only without message or cause.
 */
package com.github.datalist.epg.util;

public class Base64DecoderException extends RuntimeException {
}
