/*
 * Stand-in for the feedback SDK's second kind of user reply, which can't be had here; the
 * conversation screen writes only l.
 */
package com.umeng.fb.d;

public class m extends g {

    m(String text) {
        super(text);
    }
}
