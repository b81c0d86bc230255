/*
 * Stand-in for the download listener of the update SDK, which can't be had here.
 */
package com.umeng.update;

public interface e {
}
