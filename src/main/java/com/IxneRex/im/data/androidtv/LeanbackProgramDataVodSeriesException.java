/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.IxneRex.im.data.androidtv;

public class LeanbackProgramDataVodSeriesException extends RuntimeException {
}
