/*
 * Checks the main countdown screen: the year and days-left display, when the welcome quote page is
 * launched and with which extras, the sprint page and back handling, the menu links, the one-time
 * prompt about the device zone and the one-time launcher shortcut. Each test starts
 * CountdownActivity through start and reads what it launched or broadcast from Robolectric's
 * shadows.
 */
package me.lannono.gk.countdown.ui.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.ConversationActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.ui.setting.SettingsActivity;
import me.lannono.gk.countdown.ui.welcome.ControllerType;
import me.lannono.gk.countdown.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CountdownActivityTest extends AppTest {

    @Test
    public void startShowsTheDaysLeftToTheStoredExamYear() {
        int year = PreferencesManager.getExamYear();
        CountdownActivity activity = start(new Intent()).get();

        assertEquals(year + "年高考", ((TextView) activity.findViewById(R.id.day_text)).getText().toString());
        // The exam date is taken in the system default zone, the same zone LocalDate.now() uses,
        // so both ends of the count are dates in one zone.
        LocalDate exam = Instant.ofEpochMilli(PreferencesManager.getExamTimeMillis(year))
                .atZone(ZoneId.systemDefault()).toLocalDate();
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), exam);
        // The digits are zero-padded to three places, e.g. 45 days shows as 045.
        assertEquals(String.format("%03d", daysLeft), digits(activity.findViewById(R.id.timer_digits)));
    }

    @Test
    public void firstOpenShowsTheDefaultQuoteAndLaterOpensDoNot() {
        CountdownActivity first = start(new Intent()).get();
        // The first start, with nothing stored yet, launches WelcomeActivity straight away.
        Intent welcome = shadowOf(first).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The first-open quote hides itself after 3000 ms.
        assertEquals(ControllerType.AutoHide, welcome.getSerializableExtra("controller_type"));
        assertEquals(3000, welcome.getIntExtra("auto_hide_time", -1));
        assertEquals("天行健，君子以自强不息", ((WelcomeClass) welcome.getSerializableExtra("welcome_class")).title);

        CountdownActivity later = start(new Intent()).get();
        // A second start must not launch it again, so the first-open mark outlives the first
        // activity.
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void aWelcomeClassExtraShowsThatQuoteWithoutAutoHide() {
        openedBefore();
        WelcomeClass quote = new WelcomeClass("推送", "内容", "——作者", 0);
        // auto_hide_time 0 in the incoming intent must be passed on unchanged, so the quote
        // doesn't hide itself.
        Intent intent = new Intent().putExtra("welcome_class", quote).putExtra("auto_hide_time", 0);
        Intent welcome = shadowOf(start(intent).get()).getNextStartedActivity();

        assertEquals("推送", ((WelcomeClass) welcome.getSerializableExtra("welcome_class")).title);
        assertEquals(0, welcome.getIntExtra("auto_hide_time", -1));
    }

    @Test
    public void sprintButtonShowsTheSprintPageAndBackReturns() {
        openedBefore();
        CountdownActivity activity = start(new Intent()).get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

        activity.findViewById(R.id.sprint_btn).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("早起冲刺", pager.getAdapter().getPageTitle(1));
        // Back first returns the pager to page 0 and keeps the activity; only a second back, on
        // page 0, finishes it.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuLinksOpenTheirPagesOrToastTheAddress() {
        openedBefore();
        CountdownActivity activity = start(new Intent()).get();

        shadowOf(activity).clickMenuItem(R.id.fetch_rank);
        // Each link item starts a view intent whose data is the page's address; fetch_rank also
        // logs an analytics event.
        assertEquals("http://sprint.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(MobclickAgent.EVENTS.contains("open_jiayouzhan"));
        shadowOf(activity).clickMenuItem(R.id.open_widget_help);
        assertEquals("http://help.widget.example/post/widget-help",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.feedback);
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // From here Robolectric makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the help link can't reach a browser.
        shadowOf(app()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.open_widget_help);
        // On that failure the app shows a toast naming the site to visit instead of crashing.
        assertEquals("抱歉，无法打开浏览器。请直接访问http://help.widget.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZoneOutsideChinaAsksOnceToFixIt() {
        openedBefore();
        // A zone other than China's must bring up the prompt on start.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        CountdownActivity activity = start(new Intent()).get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens the system date-and-time settings screen, and the dialog
        // closes.
        assertEquals("com.android.settings.DateTimeSettingsSetupWizard",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // reset clears the recorded latest dialog, so a null afterwards proves the second start
        // showed none.
        ShadowAlertDialog.reset();
        start(new Intent());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noZoneDialogInShanghai() {
        // In Shanghai no prompt appears at all.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        start(new Intent());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theShortcutIsAddedOnce() {
        start(new Intent());
        start(new Intent());
        // Two starts must broadcast INSTALL_SHORTCUT only once, and each such broadcast must
        // launch CountdownActivity; the filter ahead of count stops the stream from taking the
        // size straight from its source, so peek runs for every shortcut.
        long shortcuts = shadowOf(app()).getBroadcastIntents().stream()
                .filter(intent -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction()))
                .peek(intent -> assertEquals(CountdownActivity.class.getName(),
                        ((Intent) intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName()))
                .count();
        assertEquals(1, shortcuts);
    }
}
