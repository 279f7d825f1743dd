/*
 * Marker unchecked exception that the worker's entry setters catch and ignore.
 */
package com.IxneRex.im.services;

public class VODUpdateWorker$NullPointerException extends RuntimeException {}
