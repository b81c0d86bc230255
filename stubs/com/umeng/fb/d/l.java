/*
 * Stand-in for the feedback SDK's reply of the user, which can't be had here.
 */
package com.umeng.fb.d;

public class l extends g {

    l(String text) {
        super(text);
    }
}
