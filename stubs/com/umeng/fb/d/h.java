/*
 * Stand-in for the feedback SDK's reply status, which can't be had here.
 */
package com.umeng.fb.d;

public enum h {
    NOT_SENT, SENT
}
