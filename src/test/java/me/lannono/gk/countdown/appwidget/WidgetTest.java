/*
 * Tests the countdown widgets through Robolectric's app-widget shadow. One test checks how the
 * days are drawn as digit images, which titles and buttons each size shows, and where each tap
 * leads. Others check that enabling a widget turns on TimeBroadcastReceiver, that a time-change
 * broadcast redraws the widgets through it, and that the receiver is turned off only when no
 * widget of either size remains. Providers are driven by calling onReceive or
 * onAppWidgetOptionsChanged directly.
 */
package me.lannono.gk.countdown.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.CountdownCalculator;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;
import me.lannono.gk.countdown.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

public class WidgetTest extends AppTest {
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app());
    /**
     * The shadow creates widgets, renders their views and returns their providers.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /**
     * The resource entry name behind an image, such as "num_3", or "view_back" for a blank digit.
     */
    private static String digit(View widget, int id) {
        int resource = shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
        return app().getResources().getResourceEntryName(resource);
    }

    /**
     * Stores the new maximum size in the manager and then calls the provider's callback directly,
     * so the redraw happens before the method returns.
     */
    private void resize(CountdownAppWidgetProvider provider, int id, int width, int height) {
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, width);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height);
        manager.updateAppWidgetOptions(id, size);
        provider.onAppWidgetOptionsChanged(app(), manager, id, size);
    }

    @Test
    public void anUpdateDrawsTheDaysTitlesByTheSizeQuoteAndTaps() {
        int id = widgets.createWidget(CountdownAppWidgetProvider.class, R.layout.appwidge_countdown);
        View widget = widgets.getViewFor(id);
        String days = String.valueOf(new CountdownCalculator(app()).getDaysLeft());
        // Three or more digits put the third-from-last digit in the hundreds place; fewer leave it
        // blank. 123 gives "num_1", 45 gives "view_back".
        assertEquals(days.length() > 2 ? "num_" + days.charAt(days.length() - 3) : "view_back",
                digit(widget, R.id.day_hundreds));
        // The last digit always fills the ones place, so 45 gives "num_5".
        assertEquals("num_" + days.charAt(days.length() - 1), digit(widget, R.id.day_ones));
        // At the default size both the title and the take_exam button are hidden.
        assertEquals(View.GONE, widget.findViewById(R.id.offical_title).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.take_exam).getVisibility());

        CountdownAppWidgetProvider provider = (CountdownAppWidgetProvider) widgets.getAppWidgetProviderFor(id);
        // At 150 by 150, the short title and the countdown title appear, but take_exam stays
        // hidden.
        resize(provider, id, 150, 150);
        widget = widgets.getViewFor(id);
        assertEquals("高考倒计时", text(widget, R.id.offical_title));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.countdown_title).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.take_exam).getVisibility());

        // At 250 by 250, the title names the exam year, and take_exam and the author line appear.
        resize(provider, id, 250, 250);
        widget = widgets.getViewFor(id);
        assertEquals("距" + PreferencesManager.getExamYear() + "年高考还有", text(widget, R.id.offical_title));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.take_exam).getVisibility());
        assertTrue(text(widget, R.id.author).startsWith("——"));

        widget.findViewById(R.id.take_exam).performClick();
        Intent welcome = shadowOf(app()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The WelcomeActivity is started with the quote that the widget is showing.
        assertEquals(text(widget, R.id.title), ((WelcomeClass) welcome.getSerializableExtra("welcome_class")).title);
        widget.findViewById(R.id.countdown_body).performClick();
        assertEquals(CountdownActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstWidgetEnablesTheTimeReceiverWhoseBroadcastsRedrawAll() {
        int id = widgets.createWidget(CountdownAppWidgetProvider4x3.class, R.layout.appwidge_countdown);
        // The enabled broadcast is delivered by calling onReceive directly.
        widgets.getAppWidgetProviderFor(id).onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // The analytics event carries the widget size, here "4x3".
        assertTrue(MobclickAgent.EVENTS.contains("action_add_widget:4x3"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app(), TimeBroadcastReceiver.class)));

        // With this exam year, the assertions below expect a lone 0 with both higher digits blank.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("exam_year", "2026").commit();
        // The broadcast reaches TimeBroadcastReceiver, which sends the widget update; idle(0)
        // delivers both broadcasts before the view is read.
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle(0);
        View widget = widgets.getViewFor(id);
        assertEquals("view_back", digit(widget, R.id.day_hundreds));
        assertEquals("view_back", digit(widget, R.id.day_tens));
        assertEquals("num_0", digit(widget, R.id.day_ones));
    }

    @Test
    public void theLastWidgetOfBothSizesGoneDisablesTheTimeReceiver() {
        ComponentName receiver = new ComponentName(app(), TimeBroadcastReceiver.class);
        // Created with new, so no widget of this size exists; enabling and then disabling it must
        // turn the receiver off.
        CountdownAppWidgetProvider provider = new CountdownAppWidgetProvider();
        provider.onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        provider.onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(MobclickAgent.EVENTS.contains("action_remove_widget:2x2"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app().getPackageManager().getComponentEnabledSetting(receiver));

        // A widget of the other size now exists, so disabling the smaller kind must leave the
        // receiver enabled.
        int id = widgets.createWidget(CountdownAppWidgetProvider4x3.class, R.layout.appwidge_countdown);
        widgets.getAppWidgetProviderFor(id).onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        provider.onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app().getPackageManager().getComponentEnabledSetting(receiver));
    }
}
