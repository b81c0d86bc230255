/*
 * Drives the main page's share menu item and checks the outgoing share intent: the activity it
 * targets, text that names the exam year, a non-empty screenshot JPEG in the countdown folder of
 * external storage attached as the stream, and two analytics events that record the chosen target
 * and then the shared text.
 */
package me.lannono.gk.countdown.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.R;

import org.junit.Test;

public class ShareTest extends AppTest {

    @Test
    public void theMainPageSharesItsScreenshotWithTheShareText() {
        openedBefore();
        Intent shared = shareThroughMenu(start(new Intent()).get(), R.id.share);

        // flattenToShortString writes "package/.Class" when the class sits inside its package,
        // which is why the expected form has the leading dot.
        assertEquals("com.example.share/.ShareActivity", shared.getComponent().flattenToShortString());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(PreferencesManager.getExamYear() + "年高考"));
        File image = new File(((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "countdown"), image.getParentFile());
        assertTrue(image.getName().endsWith("share.jpg") && image.length() > 0);
        // Only the last two entries of EVENTS are compared, so events logged earlier while the
        // page started don't affect the result; the target event must come before the content
        // event.
        assertEquals(Arrays.asList("action_share_to:com.example.share/com.example.share.ShareActivity",
                "action_share_content:" + text), MobclickAgent.EVENTS.subList(MobclickAgent.EVENTS.size() - 2,
                MobclickAgent.EVENTS.size()));
    }
}
