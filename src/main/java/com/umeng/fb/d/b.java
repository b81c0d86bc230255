/*
 * Syncs the reply entries held in b.h. It collects each l or m reply whose i is h.NOT_SENT and
 * finds the f reply with the latest c() date. It uploads every collected reply, then fetches new
 * replies using b.e, that reply's c field and b.g. Results go back to handler a as Message
 * objects.
 */
package com.umeng.fb.d;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class b implements Runnable {

    final a b;
    final Handler a;

    b(a conversation, Handler handler) {
        this.b = conversation;
        this.a = handler;
    }

    @Override
    public void run() {

        List<g> unsentReplies = new ArrayList<g>();
        List<String> contacts = new ArrayList<String>();
        Date atDate = null;
        String atReplyId = "";

        for (Iterator<?> iterator = b.h.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
            g reply = (g) entry.getValue();
            // Only l and m replies are upload candidates. For f replies, the strict < 0 test keeps
            // the newest date, so on equal dates the first one iterated wins. atReplyId stays
            // empty when there is no f reply.
            if (reply instanceof l || reply instanceof m) {
                if (reply.i == h.NOT_SENT) {
                    // 需要上传的 reply
                    unsentReplies.add(reply);
                }
            } else if (reply instanceof f) {
                // 记录创建时间最新的一条回复
                if (atDate == null || atDate.compareTo(reply.c()) < 0) {
                    atDate = reply.c();
                    atReplyId = reply.c;
                }
            }
        }

        contacts.add(b.e);

        for (g r : unsentReplies) {
            boolean success = (new com.umeng.fb.a.a(b.c)).a(r);
            // Only successful uploads post a what=2 message, so arg1 is always 1 here.
            // unsentReplies still keeps every candidate, failed ones included, and it travels in
            // the final what=1 message.
            if (success) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = r;
                msg.arg1 = success ? 1 : 0;
                a.sendMessage(msg);
            }
        }

        List<f> newReplies = (new com.umeng.fb.a.a(b.c)).a(contacts
                , atReplyId, b.g);
        Message msg = Message.obtain();
        msg.what = 1;
        c o = new c();
        o.b = newReplies;
        o.a = unsentReplies;
        msg.obj = o;
        a.sendMessage(msg);
    }

}
