/*
 * Unchecked exception adding no state or behaviour to RuntimeException.
 */
package com.IxneRex.im;

public class Listener$Exception extends RuntimeException {
}
