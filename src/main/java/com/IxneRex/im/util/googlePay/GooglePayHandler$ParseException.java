/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.util.googlePay;

public class GooglePayHandler$ParseException extends RuntimeException {
}
