/*
 * Stand-in for the answer of the update SDK, which can't be had here: a says there is an update.
 */
package com.umeng.update;

public class UpdateResponse {
    public boolean a;
}
