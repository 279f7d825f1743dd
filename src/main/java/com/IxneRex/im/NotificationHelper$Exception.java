/*
 * Unchecked exception adding no fields or methods to RuntimeException.
 */
package com.IxneRex.im;

public class NotificationHelper$Exception extends RuntimeException {
}
