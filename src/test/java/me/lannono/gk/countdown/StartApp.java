/*
 * Runs the manifest's launcher activity under Robolectric with native graphics and reports what a
 * user would see. After setup, the main looper runs for a second. A recursive walk then prints
 * visible texts, and joins each group's digit images into one number line. Finally the decor view
 * is drawn into a bitmap and saved as a PNG. It does not extend AppTest, so nothing is reset or
 * prepared beforehand.
 */
package me.lannono.gk.countdown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the manifest's launcher activity under Robolectric, prints the texts on its
 * screen and writes the screenshot target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the test then fails on the
        // next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        printTexts(screen);
        // createBitmap rejects zero sizes, so the decor view must have been laid out by setup.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Resolved against the working directory; the target folder must exist, or opening the
        // stream throws.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips views that are hidden or have no visible area, along with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // An empty TextView prints nothing, since a TextView is not a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Digit images among a group's children are joined in order, while other children are
            // walked first. With children num_1, num_0, num_0, the line printed is "100" after any
            // texts in that group.
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                String digit = digit(child);
                if (digit != null) {
                    digits.append(digit);
                } else {
                    printTexts(child);
                }
            }
            if (digits.length() > 0) {
                System.out.println("  " + digits + " (days left, as digit images)");
            }
        }
    }

    /** The digit that an image num_N shows, or null. */
    private static String digit(View view) {
        if (!(view instanceof ImageView) || ((ImageView) view).getDrawable() == null) {
            return null;
        }
        int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
        // An id of 0 means the drawable wasn't created from a resource; the empty name then leads
        // to null.
        String name = id > 0 ? view.getResources().getResourceEntryName(id) : "";
        // "num_5" gives "5"; any other name gives null.
        return name.startsWith("num_") ? name.substring(4) : null;
    }
}
