/*
 * Stand-in for the update SDK's listener, which can't be had here.
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
