/*
 * Sends handled exceptions to the Android log at warning level, under a fixed tag, with the stack
 * trace kept.
 */
package common;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    /**
     * Logs a failure that the caller has handled, as a warning.
     */
    public static void report(Exception exception) {
        Log.w("Security", exception.getMessage(), exception);
    }
}
