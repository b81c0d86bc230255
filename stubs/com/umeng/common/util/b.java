/*
 * Stand-in for the feedback SDK's text helper, which can't be had here: d tells null or empty.
 */
package com.umeng.common.util;

public class b {

    public static boolean d(String text) {
        return text == null || text.length() == 0;
    }
}
