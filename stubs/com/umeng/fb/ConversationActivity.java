/*
 * Stand-in for the feedback SDK's conversation screen, which can't be had here: the replies so
 * far, a text field and a send button. A message sent becomes an unsent reply of the user and the
 * conversation syncs.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.d.a;
import com.umeng.fb.d.f;
import com.umeng.fb.d.g;
import com.umeng.fb.d.h;

/**
 * Sets showReplies as the shared conversation's onChange so each sync message redraws the list,
 * and clears it in onDestroy; a send redraws before syncing, so the new reply shows as unsent
 * until the upload message.
 */
public class ConversationActivity extends Activity {
    private a conversation;
    private LinearLayout replies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        conversation = a.getDefault(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        replies = new LinearLayout(this);
        replies.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("请输入你的意见");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (conversation.addUserReply(input.getText().toString())) {
                input.setText("");
                showReplies();
                conversation.sync();
            }
        });
        root.addView(replies);
        root.addView(input);
        root.addView(send);
        setContentView(root);
        conversation.onChange = this::showReplies;
        showReplies();
    }

    @Override
    protected void onDestroy() {
        conversation.onChange = null;
        super.onDestroy();
    }

    private void showReplies() {
        replies.removeAllViews();
        for (g reply : conversation.h.values()) {
            TextView view = new TextView(this);
            String who = reply instanceof f ? "开发者：" : reply.i == h.NOT_SENT ? "我（未发送）：" : "我：";
            view.setText(who + reply.text);
            replies.addView(view);
        }
    }
}
