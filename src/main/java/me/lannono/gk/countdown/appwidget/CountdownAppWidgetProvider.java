/*
 * Draws the exam countdown home-screen widget and keeps it current. Each redraw reads the widget's
 * size through getWidgetRect, builds RemoteViews in buildRemoteViews and pushes them in
 * updateWidget. buildRemoteViews fills in the digit images, titles, welcome quote and click
 * intents. Sizes are cached per widget id in PreferencesManager: they are filled from the
 * launcher's options on first use and refreshed in onAppWidgetOptionsChanged. Besides the regular
 * update path, a custom WIDGET_UPDATE broadcast redraws every instance of the provider class.
 * onEnabled and onDisabled switch TimeBroadcastReceiver on and off, counting widgets of both
 * sizes.
 */
package me.lannono.gk.countdown.appwidget;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.inject.Inject;
import com.umeng.analytics.MobclickAgent;

import lib.common.android.util.VersionUtils;
import me.lannono.gk.countdown.BaseWidgetProvider;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.CountdownCalculator;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.helper.WelcomeManager;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;
import me.lannono.gk.countdown.ui.welcome.WelcomeActivity;
import me.lannono.gk.countdown.view.TimerView;

import roboguice.RoboGuice;

/**
 * 倒计时的桌面插件的提供类
 */
public class CountdownAppWidgetProvider extends BaseWidgetProvider {

	@Inject
	PreferencesManager spMananger;

	@Inject
	CountdownCalculator countdownService;

	@Inject
	WelcomeManager welcomeTextManager;

	/**
	 * Returns the size to lay out for, as the launcher's max width and height, read from the
	 * per-widget cache. A stored width of zero means nothing is cached yet, so the options are
	 * read once and saved. Below Jelly Bean there are no options, and getDefaultSize is used
	 * instead.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Rect getWidgetRect(AppWidgetManager appWidgetManager, int appWidgetId) {
		Rect rect;
		if (VersionUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {

			if (spMananger.getWidgetWidth(appWidgetId) == 0) {
				Bundle bundle = appWidgetManager.getAppWidgetOptions(appWidgetId);
				int maxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
				int maxWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
				spMananger.saveWidgetWidth(appWidgetId, maxWidth);
				spMananger.saveWidgetHeight(appWidgetId, maxHeight);
			}

			rect = new Rect(0, 0, spMananger.getWidgetWidth(appWidgetId), spMananger.getWidgetHeight(appWidgetId));
		} else {
			rect = getDefaultSize();
		}
		return rect;
	}

	/**
	 * Sets defaults first: digits, both titles visible, the countdown title text, the exam button
	 * hidden, then the click targets. The size rules at the end override those defaults. With the
	 * 2x2 fallback of 120x120, the titles stay and the button stays hidden. With 294x240, the
	 * button shows and the title becomes the exam warning with the stored year.
	 */
	private RemoteViews buildRemoteViews(Context context, int width, int height, int widgetId) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidge_countdown);

		String daysLeft = String.valueOf(countdownService.getDaysLeft());

		setCountdownDigits(context, views, daysLeft);

		views.setViewVisibility(R.id.offical_title, View.VISIBLE);
		views.setViewVisibility(R.id.countdown_title, View.VISIBLE);

		views.setTextViewText(R.id.offical_title, context.getResources().getText(R.string.countdown));

		views.setViewVisibility(R.id.take_exam, View.GONE);

		Intent main = new Intent(context, CountdownActivity.class);
		// Using the widget id as the request code gives each widget its own PendingIntent, and
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one.
		views.setOnClickPendingIntent(R.id.countdown_body, PendingIntent.getActivity(context, widgetId, main,
				PendingIntent.FLAG_UPDATE_CURRENT));

		setupWelcome(context, views, widgetId);

		if (height < 100) {
			views.setViewVisibility(R.id.offical_title, View.GONE);
			views.setViewVisibility(R.id.countdown_title, View.GONE);
		} else if (height >= 220) {
			views.setViewVisibility(R.id.take_exam, View.VISIBLE);
		}

		if (width >= 220) {
			String testTitle = context.getResources().getString(R.string.test_warning,
					spMananger.getStoredExamYear());
			views.setTextViewText(R.id.offical_title, testTitle);
		}

		return views;
	};

	/**
	 * Shows the current welcome quote and makes the exam button open WelcomeActivity, with the
	 * whole WelcomeClass as a serializable extra. It shares its request code with the body intent
	 * but targets another activity, so the two PendingIntents stay distinct.
	 */
	private void setupWelcome(Context context, RemoteViews views, int widgetId) {
		WelcomeClass wc = welcomeTextManager.getCurrentWelcome();
		views.setTextViewText(R.id.title, wc.title);
		views.setTextViewText(R.id.author, wc.author);

		Intent intent = new Intent(context, WelcomeActivity.class);
		intent.putExtra("welcome_class", wc);

		views.setOnClickPendingIntent(R.id.take_exam,
				PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * Every digit slot is first reset to the blank background, so slots beyond the number's length
	 * stay blank. Lengths of three or more fall to default and show the last three characters:
	 * "1234" shows 2, 3, 4. "7" fills only the ones slot, and "45" fills tens and ones.
	 */
	private void setCountdownDigits(Context context, RemoteViews views, String daysLeft) {
		int len = daysLeft.length();
		views.setImageViewResource(R.id.day_hundreds, R.drawable.view_back);
		views.setImageViewResource(R.id.day_tens, R.drawable.view_back);
		views.setImageViewResource(R.id.day_ones, R.drawable.view_back);

		switch (len) {
		default:
			views.setImageViewResource(R.id.day_hundreds, TimerView.getDigitDrawable(context, String.valueOf(daysLeft
					.charAt(len - 3))));
			views.setImageViewResource(R.id.day_tens, TimerView.getDigitDrawable(context, String.valueOf(daysLeft
					.charAt(len - 2))));
			views.setImageViewResource(R.id.day_ones, TimerView.getDigitDrawable(context, String.valueOf(daysLeft
					.charAt(len - 1))));
			break;
		case 0:
			break;
		case 1:
			views.setImageViewResource(R.id.day_ones, TimerView.getDigitDrawable(context, String.valueOf(daysLeft
					.charAt(0))));
			break;
		case 2:
			views.setImageViewResource(R.id.day_tens, TimerView.getDigitDrawable(context, String.valueOf(daysLeft
					.charAt(0))));
			views.setImageViewResource(R.id.day_ones, TimerView.getDigitDrawable(context, String.valueOf(daysLeft
					.charAt(1))));
			break;
		}
	}

	/**
	 * Label sent with the add and remove analytics events; the 4x3 subclass overrides it.
	 */
	protected String getSizeName() {
		return "2x2";
	}

	/**
	 * Single-widget redraw shared by every update path; it reads the injected fields, so they must
	 * be set first.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void updateWidget(Context context, AppWidgetManager manager, int widgetId) {
		Rect rect = getWidgetRect(manager, widgetId);
		RemoteViews views = buildRemoteViews(context, rect.width(), rect.height(), widgetId);
		manager.updateAppWidget(widgetId, views);
	}

	@Override
	public void onWidgetUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d("ExampleAppWidgetProvider", "onUpdate");
		// One random welcome is picked per update round, so every widget in this call shows the
		// same quote.
		welcomeTextManager.setCurrentWelcome(welcomeTextManager.pickRandomWelcome());
		for (int widgetId : appWidgetIds) {
			updateWidget(context, appWidgetManager, widgetId);
		}
	}

	/**
	 * Fallback size used below Jelly Bean; the 4x3 subclass returns a larger one.
	 */
	Rect getDefaultSize() {
		return new Rect(0, 0, 120, 120);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		// Fields are injected before the cache is written, as onReceive also does.
		RoboGuice.getBaseApplicationInjector((Application) context.getApplicationContext()).injectMembers(this);
		// The new max sizes overwrite the cache, so later redraws, which only read the cache,
		// follow the resize.
		Bundle bundle = appWidgetManager.getAppWidgetOptions(appWidgetId);
		int maxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
		int maxWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);

		spMananger.saveWidgetWidth(appWidgetId, maxWidth);
		spMananger.saveWidgetHeight(appWidgetId, maxHeight);

		updateWidget(context, appWidgetManager, appWidgetId);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		Log.d("ExampleAppWidgetProvider", "onDeleted");
	}

	@Override
	public void onDisabled(Context context) {
		Log.d("ExampleAppWidgetProvider", "onDisabled");
		MobclickAgent.onEvent(context, "action_remove_widget", getSizeName());
		ComponentName name = new ComponentName(context, TimeBroadcastReceiver.class);
		// Only this size has no widget left; the receiver stays on while the other size has one.
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		boolean widgetLeft = manager.getAppWidgetIds(new ComponentName(context, CountdownAppWidgetProvider.class)).length
				+ manager.getAppWidgetIds(new ComponentName(context, CountdownAppWidgetProvider4x3.class)).length > 0;
		// DONT_KILL_APP keeps the app process alive while the receiver's state changes.
		context.getPackageManager().setComponentEnabledSetting(name, widgetLeft
				? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}

	@Override
	public void onEnabled(Context context) {
		Log.d("ExampleAppWidgetProvider", "onEnabled");
		// Enables the receiver whenever a first widget of this size is placed; onDisabled decides
		// when to turn it off.
		MobclickAgent.onEvent(context, "action_add_widget", getSizeName());
		ComponentName name = new ComponentName(context, TimeBroadcastReceiver.class);
		context.getPackageManager().setComponentEnabledSetting(name,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class handles the standard widget broadcasts first; the custom action below is
		// handled in addition.
		super.onReceive(context, intent);
		if (intent.getAction().equals("me.lannono.gk.countdown.WIDGET_UPDATE")) {

			AppWidgetManager mgr = AppWidgetManager.getInstance(context);
			// getClass() makes the 4x3 subclass look up its own instances, so each provider
			// redraws only widgets of its own size.
			ComponentName cn = new ComponentName(context, getClass());
			int[] widgetIds = mgr.getAppWidgetIds(cn);

			int len = widgetIds.length;
			// Members are injected only when there is a widget to draw, since only updateWidget
			// needs them.
			if (len > 0) {
				RoboGuice.getBaseApplicationInjector((Application) context.getApplicationContext())
						.injectMembers(this);
			}

			for (int i = 0; i < len; i++) {
				updateWidget(context, mgr, widgetIds[i]);
			}
		}
	}
}
