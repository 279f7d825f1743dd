/*
 * RuntimeException subclass with nothing declared beyond what it inherits.
 */
package com.IxneRex.im;

public class PrivacyPolicyActivity$ParseException extends RuntimeException {
}
