/*
 * Stand-in for a reply of the feedback SDK, which can't be had here: its id c, its status i,
 * its text and c(), the date it was written.
 */
package com.umeng.fb.d;

import java.util.Date;
import java.util.UUID;

public class g {
    public final String c;
    public final String text;
    public h i;
    private final Date date;

    g(String id, String text, Date date, h status) {
        this.c = id;
        this.text = text;
        this.date = date;
        this.i = status;
    }

    g(String text) {
        this(UUID.randomUUID().toString(), text, new Date(), h.NOT_SENT);
    }

    public Date c() {
        return date;
    }
}
