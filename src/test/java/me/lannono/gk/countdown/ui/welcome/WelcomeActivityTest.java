/*
 * Checks the welcome quote page: how the main screen opens it and how each controller type enters
 * and leaves. AnimateIn starts with the action bar hidden and shows it within 2000 ms, and a tap
 * on the background closes the page after an animation; AutoHide closes after its time unless that
 * time is 0; without a controller type, back closes at once. open builds the activity and runs
 * posted work before the test looks at it.
 */
package me.lannono.gk.countdown.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends AppTest {

    private static WelcomeActivity open(Intent intent) {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    private static View actionBar(WelcomeActivity activity) {
        // Looks up the platform's action_bar_container id by name in the android package, since
        // the app's R has no constant for it.
        return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "android"));
    }

    @Test
    public void aTapOnTheWelcomeViewAnimatesInAndATapAnimatesOut() {
        openedBefore();
        CountdownActivity main = start(new Intent()).get();
        main.findViewById(R.id.welcome_fragment).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ControllerType.AnimateIn, intent.getSerializableExtra("controller_type"));

        WelcomeActivity activity = open(intent);
        assertEquals(View.GONE, actionBar(activity).getVisibility());
        // The title shown must be the one the main screen's welcome fragment shows.
        assertEquals(((TextView) main.findViewById(R.id.welcome_title)).getText(),
                ((TextView) activity.findViewById(R.id.title)).getText());
        assertEquals("高考倒计时 1.0", ((TextView) activity.findViewById(R.id.footer)).getText().toString());
        // After 2000 ms of idle time the entering animation has brought the action bar in.
        idle(2000);
        assertEquals(View.VISIBLE, actionBar(activity).getVisibility());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.background_view).performClick();
        // The page closes only once its animation out has run, hence the wait before the check.
        idle(2000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewOthersOpensTheAlternateQuote() {
        openedBefore();
        CountdownActivity main = start(new Intent()).get();
        shadowOf(main).clickMenuItem(R.id.view_others);
        Intent intent = shadowOf(main).getNextStartedActivity();

        assertEquals(ControllerType.AnimateIn, intent.getSerializableExtra("controller_type"));
        assertEquals("宝剑锋从磨砺出，梅花香自苦寒来", ((WelcomeClass) intent.getSerializableExtra("welcome_class")).title);
    }

    @Test
    public void autoHideClosesAfterThreeSecondsUnlessItsTimeIsZero() {
        // The first start launches the welcome page with a 3000 ms auto-hide; the same intent is
        // reused below.
        Intent intent = shadowOf(start(new Intent()).get()).getNextStartedActivity();
        WelcomeActivity activity = open(intent);
        // 2900 ms is just short of 3000, so the page must still be open; 4400 ms in total leaves
        // room for the animation out.
        idle(2900);
        assertFalse(activity.isFinishing());
        idle(1500);
        assertTrue(activity.isFinishing());

        // The same intent with auto_hide_time 0 must keep the page open after 5000 ms.
        WelcomeActivity stays = open(intent.putExtra("auto_hide_time", 0));
        idle(5000);
        assertFalse(stays.isFinishing());
        stays.onBackPressed();
        // Back doesn't close it at once; it finishes after the animation out, within 2000 ms.
        assertFalse(stays.isFinishing());
        idle(2000);
        assertTrue(stays.isFinishing());
    }

    @Test
    public void backInNormalModeClosesAtOnce() {
        WelcomeClass quote = new WelcomeClass("标题", "内容", "——作者", 0);
        // No controller_type extra is given, so this page runs in normal mode.
        WelcomeActivity activity = open(new Intent().putExtra("welcome_class", quote));
        assertEquals("内容", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        // In this mode back finishes immediately, with no animation to wait for.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
