/*
 * Checks the settings screen: changing the exam year and asking for an update. A year change must
 * reach every place that depends on it: the stored preference, the summary, the running main
 * screen, the push channel, the widgets through a broadcast and the reminder alarms. open builds
 * the activity and idles once before each test reads it.
 */
package me.lannono.gk.countdown.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.avos.avoscloud.PushService;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Set;
import java.util.stream.Collectors;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@SuppressWarnings("deprecation")
public class SettingsActivityTest extends AppTest {

    /**
     * Builds through setup, then idle(0) runs work posted during creation before the test reads
     * preferences.
     */
    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(0);
        return activity;
    }

    @Test
    public void choosingAnotherYearMovesTheCountdownAlarmsWidgetsAndPush() {
        int year = PreferencesManager.getExamYear();
        openedBefore();
        CountdownActivity main = start(new Intent()).get();
        SettingsActivity settings = open();
        ListPreference years = (ListPreference) settings.findPreference("exam_year");
        // Three choices, the stored year and the two after it, each labelled with 年.
        assertEquals(Arrays.asList(year + "年", (year + 1) + "年", (year + 2) + "年"), Arrays.asList(years.getEntries()));
        assertEquals(year + "年", years.getSummary());
        assertTrue(PushService.CHANNELS.contains(String.valueOf(year)));

        String next = String.valueOf(year + 1);
        // Calls the listener and stores the value only if it accepts, the same two steps a user's
        // choice in a ListPreference goes through.
        if (years.getOnPreferenceChangeListener().onPreferenceChange(years, next)) {
            years.setValue(next);
        }
        // 500 ms of idle time lets the change reach the main screen, the push service, the widgets
        // and the alarms.
        idle(500);

        assertEquals(next, PreferenceManager.getDefaultSharedPreferences(app()).getString("exam_year", null));
        assertEquals(next + "年", years.getSummary());
        assertEquals(next + "年高考", ((TextView) main.findViewById(R.id.day_text)).getText().toString());
        // The old year's channel must be dropped, not only the new one added.
        assertTrue(PushService.CHANNELS.contains(next) && !PushService.CHANNELS.contains(String.valueOf(year)));
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(intent -> "me.lannono.gk.countdown.WIDGET_UPDATE".equals(intent.getAction())));
        Set<Long> alarms = shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .map(alarm -> alarm.getTriggerAtMs()).collect(Collectors.toSet());
        Calendar hundredDaysBefore = Calendar.getInstance();
        hundredDaysBefore.setTimeInMillis(PreferencesManager.getExamTimeMillis(year + 1));
        // Calendar works in the default zone, so going back 100 days keeps the exam's local time
        // of day; one alarm must be set for exactly that instant.
        hundredDaysBefore.add(Calendar.DAY_OF_MONTH, -100);
        assertTrue(alarms.contains(hundredDaysBefore.getTimeInMillis()));
        assertEquals("1.0", settings.findPreference("version").getSummary());
    }

    @Test
    public void checkForUpdateAnswersWithAToastOrTheDialog() {
        Preference check = open().findPreference("check_for_update");
        // With no update waiting, the toast says the app is already the latest version and the
        // preference is enabled again afterwards.
        check.getOnPreferenceClickListener().onPreferenceClick(check);
        idle(0);
        assertEquals("高考倒计时已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isEnabled());

        // With available set and its a field true, the test expects the update dialog instead of
        // the toast.
        UmengUpdateAgent.available = new UpdateResponse();
        UmengUpdateAgent.available.a = true;
        try {
            check.getOnPreferenceClickListener().onPreferenceClick(check);
            idle(0);
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertTrue(check.isEnabled());
        } finally {
            // Cleared in finally so later tests don't start with an update waiting.
            UmengUpdateAgent.available = null;
        }
    }
}
