/*
 * Turns push broadcasts with action com.avos.UPDATE_STATUS into a notification. It parses the JSON
 * string in the com.avos.avoscloud.Data extra and takes its welcome_class object. It records an
 * analytics event with that object's content, then shows the object through NotificationHelper.
 */
package me.lannono.gk.countdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.avos.avoscloud.LogUtil;

import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.NotificationHelper;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log.d("MyCustomReceiver", "Get Broadcat");
        try {
            if (intent.getAction().equals("com.avos.UPDATE_STATUS")) {
                JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
                JSONObject welcomeClass = json.getJSONObject("welcome_class");
                com.umeng.analytics.MobclickAgent.onEvent(
                        context,
                        "event_push_receive",
                        WelcomeClass.getContent(welcomeClass));
                NotificationHelper.showWelcomeNotification(context, new WelcomeClass(welcomeClass));
            }
        } catch (Exception e) {
            // Any failure, such as a missing action or extra, malformed JSON or a missing
            // welcome_class key, is logged at debug level and the broadcast is dropped.
            Log.d("MyCustomReceiver", "Exception: " + e.getMessage());
        }
    }

}
