/*
 * Writes exceptions at error level and messages at debug level to the log, all under one tag.
 */
package lib.common.android.util;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "countdown";

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
