/*
 * Stand-in for the feedback SDK's conversation, which can't be had here: its replies h by id, the
 * user's contact e, the context c and the conversation id g. Its sync runs b off the main
 * thread and applies b's messages: what=2 marks an uploaded reply sent, what=1 adds the fetched
 * developer replies.
 */
package com.umeng.fb.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    private static a defaultConversation;

    public final Map<String, g> h = new LinkedHashMap<String, g>();
    String e = "";
    final Context c;
    public final String g;
    /** Run on the main thread after each message of a sync. */
    public Runnable onChange;

    a(Context context, String id) {
        c = context.getApplicationContext();
        g = id;
    }

    public static synchronized a getDefault(Context context) {
        if (defaultConversation == null) {
            defaultConversation = new a(context, "default");
        }
        return defaultConversation;
    }

    /** Adds an unsent reply of the user; empty text adds nothing. */
    public boolean addUserReply(String text) {
        if (com.umeng.common.util.b.d(text)) {
            return false;
        }
        l reply = new l(text);
        h.put(reply.c, reply);
        return true;
    }

    public void sync() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    ((g) msg.obj).i = com.umeng.fb.d.h.SENT;
                } else if (msg.what == 1) {
                    for (f reply : ((c) msg.obj).b) {
                        h.put(reply.c, reply);
                    }
                }
                if (onChange != null) {
                    onChange.run();
                }
            }
        };
        new Thread(new b(this, handler)).start();
    }
}
