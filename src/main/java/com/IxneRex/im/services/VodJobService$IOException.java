/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.IxneRex.im.services;

public class VodJobService$IOException extends RuntimeException {
}
