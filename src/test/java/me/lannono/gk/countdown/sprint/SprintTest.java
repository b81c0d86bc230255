/*
 * Exercises the early-rise check-in and its leaderboard on the main page's sprint fragment, with
 * the rank table held in AVObject.TABLES so each test can seed, empty or break it directly. A
 * check-in runs button tap, dialog, name entry, positive button; tapCheckIn and answer wrap that
 * path, and the tests then wait for the save before reading the status text, the list or the
 * stored score. Each time-dependent test calls zoneWhereNowIs before starting the activity, since
 * whether the button is open and which score is given hinge on the time of day.
 */
package me.lannono.gk.countdown.sprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.FragmentWrapperActivity;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SprintTest extends AppTest {

    @Before
    public void emptyLeaderboard() {
        AVObject.TABLES.remove(RankHelper.RANK_TABLE);
        openedBefore();
    }

    /**
     * Seeds one row dated today, with the time given as text such as "04:40", so a test can build
     * a field of earlier and later risers.
     */
    private static void saveRank(String name, String time) throws Exception {
        AVObject rank = new AVObject(RankHelper.RANK_TABLE);
        rank.put("username", name);
        rank.put("date", RankHelper.formatDate(new Date()));
        rank.put("time", time);
        rank.save();
    }

    private static List<AVObject> ranks() {
        // A table never written has no entry in TABLES, so the empty list is returned for it and
        // callers need no null check.
        return AVObject.TABLES.getOrDefault(RankHelper.RANK_TABLE, Collections.emptyList());
    }

    private static CheckInFragment checkIn(CountdownActivity activity) {
        return (CheckInFragment) activity.getSupportFragmentManager().findFragmentById(R.id.check_in);
    }

    private static AlertDialog tapCheckIn(CountdownActivity activity) {
        // The click returns no dialog, so the latest one Robolectric recorded is taken as the one
        // this tap opened.
        checkIn(activity).checkInButton.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The name box is the first child of the dialog's custom view; idle(0) then runs the work the
     * positive button posted.
     */
    private static void answer(AlertDialog dialog, String name) {
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void theFirstCheckInOfTheDayIsRankOneAndItsScoreIsShared() throws Exception {
        zoneWhereNowIs(5, 30);
        CountdownActivity activity = start(new Intent()).get();
        TextView status = checkIn(activity).statusText;
        assertTrue(checkIn(activity).checkInButton.isEnabled());

        // An empty name must be refused: nothing reaches the table.
        answer(tapCheckIn(activity), "");
        assertTrue(ranks().isEmpty());

        answer(tapCheckIn(activity), "小明");
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        // With the table empty this is the first check-in of the day, hence rank 1; the button
        // then turns off so the same page can't check in twice.
        assertEquals("恭喜进入百人榜，排名第1位", status.getText().toString());
        assertFalse(checkIn(activity).checkInButton.isEnabled());
        ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        List<AVObject> saved = ranks();
        assertEquals("小明", saved.get(0).getString("username"));
        // The stored time is RankHelper's format of the current time, so it must match a format of
        // a new Date taken just after.
        assertEquals(RankHelper.formatTime(new Date()), saved.get(0).getString("time"));

        activity.findViewById(R.id.sprint_btn).performClick();
        idle(500);
        // The shared text repeats the rank and appends a leaderboard link carrying the name
        // percent-encoded as UTF-8, then the sprint hashtag.
        assertEquals("我进入了早起百人榜，排名第1位。排行榜戳链接=>http://countdown.example/leaderboard?name=%E5%B0%8F%E6%98%8E #早起冲刺#",
                shareThroughMenu(activity, R.id.share).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pastTheTopHundredTheScoreIsThePercentBeaten() throws Exception {
        zoneWhereNowIs(5, 30);
        // 50 rows at 04:40 come before a 05:30 check-in and 50 at 06:50 after it, so the top
        // hundred is already full.
        for (int i = 0; i < 100; i++) {
            saveRank("早", i < 50 ? "04:40" : "06:50");
        }
        CountdownActivity activity = start(new Intent()).get();
        CheckInFragment checkIn = checkIn(activity);
        answer(tapCheckIn(activity), "晚");
        waitFor(() -> checkIn.progressDialog == null);
        // The new row lands 101st, outside the top hundred, so the score is the share of those 100
        // who rose later: 50 of 100 gives 50%.
        assertEquals("你击败了全国50%的同学，请再接再励", checkIn.spMananger.getLastCheckScore());

        // At 07:00 the clock is later than every stored time, so showing the 101st row (index 100,
        // the check-in just saved) must give the last-place message.
        zoneWhereNowIs(7, 0);
        checkIn.showRank(ranks().get(100));
        assertEquals("很遗憾，你垫底了，下次努力", checkIn.spMananger.getLastCheckScore());
    }

    @Test
    public void outsideTheWindowTheButtonIsOffUntilTheWindowOpens() {
        zoneWhereNowIs(23, 30);
        CountdownActivity activity = start(new Intent()).get();
        assertFalse(checkIn(activity).checkInButton.isEnabled());
        assertEquals("早起打卡时间为每天04:30到07:00", checkIn(activity).statusText.getText().toString());

        // Left open from 23:30 until 05:30: the next refresh lets the check-in in.
        zoneWhereNowIs(5, 30);
        // Six hours is the distance from 23:30 to 05:30, so checkInDate reads as the moment the
        // page was opened.
        checkIn(activity).checkInDate = new Date(System.currentTimeMillis() - 6 * 3600000L);
        // Gives the page up to 5000 ms of idle time for its refresh to run and turn the button on.
        idle(5000);
        assertTrue(checkIn(activity).checkInButton.isEnabled());
    }

    @Test
    public void aStoreErrorGivesTheNetworkToast() throws Exception {
        zoneWhereNowIs(5, 30);
        // Taking the "time" table away makes the save fail; the finally block puts it back so
        // later tests find it.
        List<AVObject> counter = AVObject.TABLES.remove("time");
        try {
            CountdownActivity activity = start(new Intent()).get();
            answer(tapCheckIn(activity), "小红");
            // The toast comes after the save attempt, not on the click, hence waitFor.
            waitFor(() -> "抱歉，网络出错了，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(ranks().isEmpty());
        } finally {
            AVObject.TABLES.put("time", counter);
        }
    }

    @Test
    public void theLeaderboardPreviewsThreeAndPassesAllAlong() throws Exception {
        // Saved out of order, so the list must sort by time: 04:35 is earliest and comes first,
        // 06:40 last.
        for (String time : new String[] {"06:10", "04:35", "05:20", "04:50", "06:40"}) {
            saveRank("人" + time, time);
        }
        CountdownActivity activity = start(new Intent()).get();
        ListView preview = (ListView) activity.findViewById(R.id.list);
        // The preview holds only the three earliest of the five rows.
        waitFor(() -> preview.getAdapter().getCount() == 3);
        assertEquals("人04:35", ((RankEntry) preview.getAdapter().getItem(0)).username);

        activity.findViewById(R.id.load_all).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        // Emptying the table before the full list opens shows that its five rows arrive in the
        // intent rather than from a new query.
        AVObject.TABLES.remove(RankHelper.RANK_TABLE);
        FragmentWrapperActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, all).setup().get();
        idle(500);
        ListView list = (ListView) wrapper.findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getCount());
        // The full list hides its own load-all button.
        assertEquals(View.GONE, wrapper.findViewById(R.id.load_all).getVisibility());
        assertEquals("人06:40", ((RankEntry) list.getAdapter().getItem(4)).username);
    }
}
