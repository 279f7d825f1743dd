/*
 * Sends the app's messages to Android's log under one tag: the log methods at info level, the
 * debug methods at debug level.
 */
package logging;

import android.util.Log;

// The app's log: one tag, messages optionally formatted with their arguments.
public class Logger {

    private static final String TAG = "IPTV";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * String.format throws on a malformed pattern or a specifier without a matching argument, so
     * plain text containing % belongs in log(String).
     */
    public static void log(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void logFormat(String format, Object... args) {
        log(format, args);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message, Object value) {
        Log.d(TAG, message + value);
    }
}
