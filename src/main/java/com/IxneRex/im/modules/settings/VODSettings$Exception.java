/*
 * Declares an empty unchecked exception that adds nothing to RuntimeException.
 */
package com.IxneRex.im.modules.settings;

public class VODSettings$Exception extends RuntimeException {
}
