/*
 * Schedules countdown reminders before the stored exam time and turns each fired alarm into a
 * notification. scheduleAll asks computeAlarmTimes for one alarm time per daysMessages key, paired
 * with that key's message. It wraps each pair in a WelcomeClass and passes it to scheduleAlarm,
 * using the entry's iteration position as the request code. Each alarm broadcasts back to this
 * receiver with a custom action. onReceive then reads the WelcomeClass extra and shows it through
 * NotificationHelper.
 */
package me.lannono.gk.countdown;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.lib.util.base.DateUtil;
import lib.common.android.util.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.NotificationHelper;
import me.lannono.gk.countdown.helper.PreferencesManager;

public class AlarmReceiver extends BroadcastReceiver {

    static int requestCounter = 0;

    /**
     * Keys are used as day counts before the exam; values are the message text for that day.
     */
    private static Map<Integer, String> daysMessages = new CountdownMessages();

    public static void scheduleAll(Context context) {
        PreferencesManager manager = new PreferencesManager(context);
        Map<Long, String> times = computeAlarmTimes(context);
        int i = 0;
        for (Map.Entry<Long, String> entry: times.entrySet()) {
            // The day count between exam time and alarm time, cast to int, goes into the first
            // string passed to WelcomeClass.
            int daysBetween = (int)DateUtil.daysBetween(
                    manager.getExamTime(), entry.getKey());
            WelcomeClass welcomeClass = new WelcomeClass("还有" + daysBetween + "天，加油",
                    entry.getValue(),
                    "app.example",
                    entry.getKey());
            // Distinct request codes within one call keep the PendingIntents distinct, so later
            // alarms do not replace earlier ones. The codes follow map iteration order, so the
            // same code may stand for a different day across calls.
            scheduleAlarm(context, i, entry.getKey(), welcomeClass);
            i++;
        }
    }

    private static void cancelAlarm(Context context, int requestCode) {
        // If the alarm has been set, cancel it.
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);
        final PendingIntent pIntent = PendingIntent.getBroadcast(context,
                requestCode, intent, 0);
        alarmManager.cancel(pIntent);
    }

    private static void scheduleAlarm(
            Context context, int requestCode, long dateTime, WelcomeClass welcomeClass) {
        // Skip alarm times that have already passed
        if (dateTime < System.currentTimeMillis()) {
            // Times already passed return before cancelAlarm, so nothing is scheduled or cancelled
            // for them.
            return;
        }
        cancelAlarm(context, requestCode);
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);
        // onReceive acts only on this action, so both strings must stay equal.
        intent.setAction("me.lannono.gk.countdown.ALARM_ACTION");
        intent.putExtra("welcome_class", welcomeClass);

        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new WelcomeClass
        // extra.
        PendingIntent pIntent = PendingIntent.getBroadcast(context,
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINA);
        ErrorLogger.logMessage("AlarmReceiver schedule at: "
                + formatter.format(new Date(dateTime))
                + ", now: " + formatter.format(Calendar.getInstance().getTime()));
        // RTC_WAKEUP uses wall-clock time and wakes the device; on API 19 and later, set() lets
        // the system defer delivery somewhat.
        alarmManager.set(AlarmManager.RTC_WAKEUP, dateTime, pIntent);
    }

    private static Map<Long, String> computeAlarmTimes(Context context) {
        PreferencesManager manager = new PreferencesManager(context);
        Map<Long, String> res = new HashMap<Long, String>();
        Calendar c = Calendar.getInstance();
        long examDate = manager.getExamTime();

        for (Integer key: daysMessages.keySet()) {
            c.setTimeInMillis(examDate);
            // The shared Calendar is reset to the exam time on each pass. For example, an exam at
            // 09:00 on the 20th with key 7 yields an alarm at 09:00 on the 13th.
            c.add(Calendar.DAY_OF_MONTH, -key);
            res.put(c.getTimeInMillis(), daysMessages.get(key));
        }
        return res;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorLogger.logMessage("AlarmReceiver onReceive: " + intent.getAction());
        if (intent.getAction().equals("me.lannono.gk.countdown.ALARM_ACTION")) {
            WelcomeClass welcomeClass =
                    (WelcomeClass)intent.getSerializableExtra(
                            "welcome_class");
            NotificationHelper.showWelcomeNotification(context, welcomeClass);
        }
    }
}
