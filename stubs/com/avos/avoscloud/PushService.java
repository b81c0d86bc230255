/*
 * Stand-in for the push service of the hosted cloud service, which can't be had here. It keeps
 * the channels this device is subscribed to and sends nothing; a push arrives as the broadcast
 * com.avos.UPDATE_STATUS with the JSON extra com.avos.avoscloud.Data.
 */
package com.avos.avoscloud;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushService {
    /** Each subscribed channel with the activity that its notifications open. */
    public static final Map<String, Class<?>> CHANNELS = new LinkedHashMap<String, Class<?>>();

    public static void setDefaultPushCallback(Context context, Class<?> activity) {
    }

    public static void subscribe(Context context, String channel, Class<?> activity) {
        CHANNELS.put(channel, activity);
    }

    public static void unsubscribe(Context context, String channel) {
        CHANNELS.remove(channel);
    }
}
