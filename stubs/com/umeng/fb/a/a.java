/*
 * Stand-in for the feedback server, which can't be had here. It lives in this process: it holds
 * the replies uploaded to it and the developer's replies to each conversation.
 */
package com.umeng.fb.a;

import android.content.Context;

import com.umeng.fb.d.f;
import com.umeng.fb.d.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a {
    public static final List<g> UPLOADED = new ArrayList<g>();
    private static final Map<String, List<f>> DEVELOPER_REPLIES = new HashMap<String, List<f>>();

    public a(Context context) {
    }

    /** The developer answers the conversation; the app fetches it at its next sync. */
    public static synchronized void reply(String conversationId, f reply) {
        if (!DEVELOPER_REPLIES.containsKey(conversationId)) {
            DEVELOPER_REPLIES.put(conversationId, new ArrayList<f>());
        }
        DEVELOPER_REPLIES.get(conversationId).add(reply);
    }

    /** Uploads one reply of the user. */
    public boolean a(g reply) {
        synchronized (a.class) {
            UPLOADED.add(reply);
        }
        return true;
    }

    /** The developer's replies to the conversation after the one with id afterReplyId, or all. */
    public List<f> a(List<String> contacts, String afterReplyId, String conversationId) {
        synchronized (a.class) {
            List<f> replies = DEVELOPER_REPLIES.containsKey(conversationId)
                    ? DEVELOPER_REPLIES.get(conversationId) : new ArrayList<f>();
            int after = -1;
            for (int i = 0; i < replies.size(); i++) {
                if (replies.get(i).c.equals(afterReplyId)) {
                    after = i;
                }
            }
            return new ArrayList<f>(replies.subList(after + 1, replies.size()));
        }
    }
}
