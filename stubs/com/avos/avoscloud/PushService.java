/*
 * Stand-in for the push service of the hosted cloud service, which can't be had here. It keeps
 * the channels this device is subscribed to and sends nothing; a push arrives as the broadcast
 * com.avos.UPDATE_STATUS with the JSON extra com.avos.avoscloud.Data.
 */
package com.avos.avoscloud;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushService {
    /** The channels subscribed to. */
    public static final Set<String> CHANNELS = new LinkedHashSet<String>();

    /** A push is the broadcast that PushReceiver turns into a notification: nothing to keep. */
    public static void setDefaultPushCallback(Context context, Class<?> activity) {
    }

    /**
     * The activity argument is ignored here; the real service opens it when a push on this channel
     * is tapped.
     */
    public static void subscribe(Context context, String channel, Class<?> activity) {
        CHANNELS.add(channel);
    }

    public static void unsubscribe(Context context, String channel) {
        CHANNELS.remove(channel);
    }
}
