/*
 * Tests the countdown alarms and push notifications under Robolectric's alarm and notification
 * shadows. One test builds the expected trigger times independently and compares them with what
 * scheduleAll registered. It then fires the latest alarm and checks the notification and the
 * intent it opens. Another test schedules under two exam-year settings and checks that every
 * remaining alarm's WelcomeClass time equals its own trigger time. The last test sends a push with
 * broken JSON, then one with a valid WelcomeClass.
 */
package me.lannono.gk.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class AlarmAndPushTest extends AppTest {

    /**
     * Every notification posted so far, as recorded by the shadow notification manager.
     */
    private static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void anAlarmForEachDayStillAheadPostsItsText() throws Exception {
        int year = PreferencesManager.getExamYear() + 1;
        // commit() writes synchronously, so scheduling below already reads the new exam year.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("exam_year", String.valueOf(year)).commit();
        Set<Long> expected = new TreeSet<Long>();
        // Mirrors the scheduling rule: for each message's day count, the exam time minus that many
        // calendar days, kept only if still ahead of now. With key 100 and an exam at 09:00, the
        // alarm is at 09:00 one hundred days earlier, because Calendar.add keeps the wall-clock
        // hour.
        for (int days : new CountdownMessages().keySet()) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(PreferencesManager.getExamTimeMillis(year));
            day.add(Calendar.DAY_OF_MONTH, -days);
            if (day.getTimeInMillis() > System.currentTimeMillis()) {
                expected.add(day.getTimeInMillis());
            }
        }

        AlarmReceiver.scheduleAll(Robolectric.setupActivity(CountdownActivity.class));
        List<ScheduledAlarm> alarms = shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms();
        Set<Long> times = new TreeSet<Long>();
        for (ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            times.add(alarm.getTriggerAtMs());
        }
        // Compared as sets of times, so two alarms at the same moment would not be told apart.
        assertEquals(expected, times);

        // The latest trigger belongs to the smallest day count kept, and the assertions below
        // expect that to be the 100-day message.
        ScheduledAlarm hundred = alarms.stream().filter(alarm -> alarm.getTriggerAtMs() == ((TreeSet<Long>) expected).last())
                .findFirst().get();
        // Fires the alarm's PendingIntent as the alarm manager would; idle(0) then delivers the
        // resulting broadcast.
        hundred.operation.send();
        idle(0);
        Notification notification = notifications().get(0);
        assertEquals("还有100天，加油", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(new CountdownMessages().get(100), notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification must reopen the countdown screen with the same title in its
        // WelcomeClass.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CountdownActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("还有100天，加油", ((WelcomeClass) open.getSerializableExtra("welcome_class")).title);
    }

    @Test
    public void aNewExamYearReschedulesEachAlarmWithItsOwnDay() {
        CountdownActivity activity = Robolectric.setupActivity(CountdownActivity.class);
        for (int year = PreferencesManager.getExamYear() + 1; year <= PreferencesManager.getExamYear() + 2; year++) {
            PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("exam_year", String.valueOf(year)).commit();
            AlarmReceiver.scheduleAll(activity);
        }
        // An alarm left from the first scheduling pass, or one carrying another day's extras,
        // fails this match between welcome time and trigger time.
        for (ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            WelcomeClass welcome = (WelcomeClass) shadowOf(alarm.operation).getSavedIntent().getSerializableExtra("welcome_class");
            assertEquals(alarm.getTriggerAtMs(), welcome.time);
        }
    }

    @Test
    public void aPushWithAWelcomeClassPostsItAndBadDataPostsNothing() {
        // The JSON is cut off after the key, so parsing must fail and no notification may appear.
        Intent push = new Intent("com.avos.UPDATE_STATUS").putExtra("com.avos.avoscloud.Data", "{\"welcome_class\":");
        app().sendBroadcast(push);
        idle(0);
        assertTrue(notifications().isEmpty());

        // Reuses the same intent; putExtra replaces the broken data under the same key.
        app().sendBroadcast(push.putExtra("com.avos.avoscloud.Data",
                "{\"welcome_class\":{\"title\":\"冲刺\",\"content\":\"最后一百天\",\"author\":\"老师\"}}"));
        idle(0);
        Notification notification = notifications().get(0);
        assertEquals("冲刺", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("最后一百天", notification.extras.getString(Notification.EXTRA_TEXT));
        // The analytics event name carries the pushed content after a colon.
        assertTrue(MobclickAgent.EVENTS.contains("event_push_receive:最后一百天"));
        WelcomeClass opened = (WelcomeClass) shadowOf(notification.contentIntent).getSavedIntent()
                .getSerializableExtra("welcome_class");
        // The author gains a leading dash pair on the way to the opened screen.
        assertEquals("——老师", opened.author);
    }
}
