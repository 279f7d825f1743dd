/*
 * Declares an unchecked exception; it is unrelated to java.io.IOException despite its name.
 */
package com.IxneRex.im.sports.data;

public class Sport$IOException extends RuntimeException {
}
