/*
 * Stand-in for the feedback SDK's sync result, which can't be had here: a, the replies that were
 * to be uploaded; b, the developer replies fetched.
 */
package com.umeng.fb.d;

import java.util.List;

class c {
    List<g> a;
    List<f> b;
}
