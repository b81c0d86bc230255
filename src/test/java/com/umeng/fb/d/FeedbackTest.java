/*
 * Tests a feedback conversation's sync round trip and a user-info JSON round trip. The sync test
 * queues one user reply and one developer reply under the same key "sync-test" and syncs. It then
 * polls until the developer reply shows up, and runs a second fetch by hand, expecting one handler
 * message that holds only the later reply. The JSON test expects fields of the wrong shape to be
 * dropped and a full object to serialize back to the same text.
 */
package com.umeng.fb.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.lannono.gk.countdown.AppTest;

import org.json.JSONObject;
import org.junit.Test;

public class FeedbackTest extends AppTest {

    @Test
    public void syncUploadsUnsentRepliesAndFetchesAfterTheNewestDeveloperReply() throws Exception {
        a conversation = new a(app(), "sync-test");
        // The empty reply must be refused, so h holds just one entry when its first value is taken
        // below.
        assertFalse(conversation.addUserReply(""));
        assertTrue(conversation.addUserReply("倒计时能显示小时吗？"));
        g mine = conversation.h.values().iterator().next();
        f first = new f("下个版本加上", new Date(1000));
        com.umeng.fb.a.a.reply("sync-test", first);

        conversation.sync();
        // Polls the main looper, for about five seconds at most, until the developer reply is
        // keyed by its c field.
        waitFor(() -> conversation.h.containsKey(first.c));
        assertEquals(h.SENT, mine.i);
        assertTrue(com.umeng.fb.a.a.UPLOADED.contains(mine));

        f second = new f("已经加上了", new Date(2000));
        com.umeng.fb.a.a.reply("sync-test", second);
        List<Message> messages = new ArrayList<Message>();
        // The runnable runs on the test thread, while its handler posts to the main looper.
        new b(conversation, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles a message after handleMessage returns, so a copy is kept.
                messages.add(Message.obtain(msg));
            }
        }).run();
        idle(0);
        assertEquals(1, messages.size());
        assertEquals(Collections.singletonList(second), ((c) messages.get(0).obj).b);
    }

    @Test
    public void userInfoGoesToJsonAndBackWithMissingFieldsLeftOut() throws Exception {
        // A contact that isn't an object must leave nothing behind, not even the field name.
        assertEquals("{}", new k(new JSONObject("{\"contact\":\"not an object\"}")).a().toString());

        JSONObject full = new JSONObject(
                "{\"age_group\":2,\"gender\":\"female\",\"contact\":{\"qq\":\"10001\"},\"remark\":{\"school\":\"一中\"}}");
        k info = new k(full);
        assertEquals("10001", info.b().get("qq"));
        // Compares serialized text, so the field names and their order must both match the input.
        assertEquals(full.toString(), info.a().toString());
    }
}
