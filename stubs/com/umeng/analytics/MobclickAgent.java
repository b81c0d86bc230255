/*
 * Stand-in for the analytics and online-config SDK, which can't be had here. Events are logged
 * and kept in EVENTS; nothing goes over the network. The online parameters come from the local
 * SharedPreferences file CONFIG_FILE, which a test or a try fills; a key it lacks gives "".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final String CONFIG_FILE = "umeng_online_config";
    /** Each recorded event as "event" or "event:label". */
    public static final List<String> EVENTS = new ArrayList<String>();

    public static void onEvent(Context context, String event) {
        onEvent(context, event, null);
    }

    public static void onEvent(Context context, String event, String label) {
        String entry = label == null ? event : event + ":" + label;
        Log.d("MobclickAgent", entry);
        EVENTS.add(entry);
    }

    /**
     * Only logs the call; the real agent starts timing a session here, which onPause ends and
     * reports.
     */
    public static void onResume(Context context) {
        Log.d("MobclickAgent", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "pause " + context.getClass().getName());
    }

    /** Refreshes the online parameters: the local store is all there is, so nothing to fetch. */
    public static void c(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
