/*
 * Stand-in for the feedback SDK's log helper, which can't be had here: c logs at debug level.
 */
package com.umeng.common;

public class a_2 {

    public static void c(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
