/*
 * Stand-in for the feedback SDK's entry point, which can't be had here: c() syncs the default
 * conversation, f() opens the stand-in conversation screen.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.d.a;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void c() {
        a.getDefault(context).sync();
    }

    public void f() {
        context.startActivity(new Intent(context, ConversationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
