/*
 * Stand-in for the cloud SDK's log helper, which can't be had here: it writes to android.util.Log.
 */
package com.avos.avoscloud;

public class LogUtil {

    public static class log {
        public static void d(String tag, String message) {
            android.util.Log.d(tag, message);
        }
    }
}
