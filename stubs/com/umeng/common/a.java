/*
 * Stand-in for the feedback SDK's log helper, which can't be had here: c logs at debug level.
 */
package com.umeng.common;

public class a {

    public static void c(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
