/*
 * Base class for the app's Robolectric tests. An instance captures the default time zone, and
 * cleanUp restores it and empties the static recorders after each test, so one test's leftovers
 * can't affect the next. The helpers start the launcher activity and drive the paused main looper,
 * either for a fixed time or until a condition holds. They also fake a share target to walk the
 * share menu, and read the digits that image views display.
 */
package me.lannono.gk.countdown;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.avos.avoscloud.PushService;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.analytics.MobclickAgent;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import me.lannono.gk.countdown.ui.countdown.CountdownActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the app's tests share: the application, the start, waiting for the app's own threads, and
 * a clean slate of the process-wide state after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Captured when each test instance is created, before any test changes the zone, so cleanUp
     * can undo zoneWhereNowIs.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void cleanUp() {
        // Stops animations left running, so their callbacks don't fire during the next test.
        ValueAnimator.clearAllAnimations();
        TimeZone.setDefault(zone);
        // These static collections outlive a test, so later contains checks must see only the
        // current test's entries.
        MobclickAgent.EVENTS.clear();
        PushService.CHANNELS.clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, as the launcher does, and lets the main looper settle. */
    protected static ActivityController<CountdownActivity> start(Intent intent) {
        ActivityController<CountdownActivity> controller =
                Robolectric.buildActivity(CountdownActivity.class, intent).setup();
        // Lets messages posted with delays up to half a second run before the test inspects the
        // screen.
        idle(500);
        return controller;
    }

    /** Marks the first open as past, so no welcome screen starts by itself. */
    protected static void openedBefore() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong("manager_lastOpenTime", 1).commit();
    }

    /** Makes the device's zone one in which the present moment is hour:minute. */
    protected static void zoneWhereNowIs(int hour, int minute) {
        // Minutes since midnight UTC, from 0 to 1439.
        int utcMinute = (int) (System.currentTimeMillis() / 60000 % 1440);
        int offset = hour * 60 + minute - utcMinute;
        // Keeps the offset within -12:00 to +14:00 by moving a day. For a target of 08:30 at 23:20
        // UTC, the offset is 510 - 1400 = -890, which becomes 550, i.e. UTC+9:10.
        offset += offset > 14 * 60 ? -1440 : offset < -12 * 60 ? 1440 : 0;
        // A SimpleTimeZone built this way has no daylight saving, so the offset stays fixed for
        // the whole test.
        TimeZone.setDefault(new SimpleTimeZone(offset * 60000, "test"));
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds, while the app's threads work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; the sleep gives other threads time to
        // post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails with "timed out" instead of passing
        // silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Shares through the menu item's share view: a share target is installed, the view tapped
     * and the target chosen. Returns the intent that was started.
     */
    protected static Intent shareThroughMenu(Activity activity, int itemId) {
        // A fake activity registered for image sends, so the chooser has exactly one entry to
        // pick.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.share";
        target.activityInfo.name = "com.example.share.ShareActivity";
        target.activityInfo.applicationInfo = new ApplicationInfo();
        target.activityInfo.applicationInfo.packageName = "com.example.share";
        shadowOf(app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);
        shadowOf(activity).getOptionsMenu().findItem(itemId).getActionView().performClick();
        // Picks the first chooser entry, which is the only target installed above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The digits that the num_N images in the group show, blanks left out. */
    protected static String digits(View group) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            // Every child must be an ImageView, or the cast throws.
            ImageView image = (ImageView) ((ViewGroup) group).getChildAt(i);
            int id = shadowOf(image.getDrawable()).getCreatedFromResId();
            // An entry name such as "num_7" contributes "7".
            digits.append(app().getResources().getResourceEntryName(id).replace("num_", ""));
        }
        return digits.toString();
    }
}
