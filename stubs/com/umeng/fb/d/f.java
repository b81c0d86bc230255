/*
 * Stand-in for the feedback SDK's reply of the developer, which can't be had here.
 */
package com.umeng.fb.d;

import java.util.Date;
import java.util.UUID;

public class f extends g {

    public f(String text, Date date) {
        super(UUID.randomUUID().toString(), text, date, h.SENT);
    }
}
