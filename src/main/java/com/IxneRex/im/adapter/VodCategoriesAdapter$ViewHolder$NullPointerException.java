/*
 * Declares an unchecked exception type that adds nothing to RuntimeException itself.
 */
package com.IxneRex.im.adapter;

public class VodCategoriesAdapter$ViewHolder$NullPointerException extends RuntimeException {}
