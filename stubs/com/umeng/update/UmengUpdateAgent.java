/*
 * Stand-in for the update SDK, which can't be had here. Like an app store with nothing new, it
 * answers "no update" (status 1) unless a test's own call has set available; the answer reaches
 * the listener on the main thread, and with the pop-up on an update shows a plain dialog.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    /** Set only by a test's own call. */
    public static UpdateResponse available;
    private static boolean autoPopup;
    private static UmengUpdateListener listener;

    /** Checks only on Wi-Fi: the stand-in reaches no network, so it has nothing to choose. */
    public static void a(boolean onlyWifi) {
    }

    /** Shows the update dialog by itself when the check finds an update. */
    public static void b(boolean popup) {
        autoPopup = popup;
    }

    public static void a(e downloadListener) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void a(final Context context) {
        final UpdateResponse response = available;
        final boolean popup = autoPopup;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean hasUpdate = response != null && response.a;
            if (listener != null) {
                listener.onUpdateReturned(hasUpdate ? 0 : 1, response);
            }
            if (hasUpdate && popup) {
                a(context, response);
            }
        });
    }

    /**
     * Shows fixed text and a single dismiss button; the real dialog shows the new version's
     * details and offers to download it.
     */
    public static void a(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context).setTitle("发现新版本")
                .setMessage("有新版本的高考倒计时可以更新。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
