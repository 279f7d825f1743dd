/*
 * RuntimeException subclass that adds no members of its own.
 */
package com.IxneRex.im;

public class LiveTvFragmentArgs$Exception extends RuntimeException {
}
