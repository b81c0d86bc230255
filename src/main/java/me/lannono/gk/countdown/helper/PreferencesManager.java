/*
 * Process-wide wrapper over the injected SharedPreferences. It stores the exam year, widget sizes,
 * open and check times, username, the shortcut and time-zone flags and a device id. Construction
 * injects fields through RoboGuice, seeds the year key with the computed exam year if it is
 * absent, and registers PreferenceChangeListener so that year changes are broadcast. Most keys are
 * namespaced through buildKey, while the year key comes from a string resource and has no prefix.
 */
package me.lannono.gk.countdown.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Calendar;
import java.util.TimeZone;

import common.lib.util.base.DateUtil;
import common.lib.util.base.NumberUtil;

import me.lannono.gk.countdown.R;
import roboguice.RoboGuice;
import roboguice.inject.InjectResource;

@Singleton
public class PreferencesManager {
	@Inject Context context;
	@Inject SharedPreferences sharedPreferences;
	final String keyPrefix = "manager";
	@InjectResource(R.string.year_key) String yearKey;

	/**
	 * Kept in a field because SharedPreferences holds listeners only weakly, so a listener
	 * referenced nowhere else could be garbage-collected.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener changeListener = new PreferenceChangeListener(this);
	
	@Inject
	public PreferencesManager(Context context) {
		// initialize must come first so that sharedPreferences and yearKey are injected before the
		// listener is registered.
		initialize(context);
		sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener);
	}

	/**
	 * The exam moment for a given year in Asia/Shanghai time, independent of the device time zone.
	 */
	public static long getExamTimeMillis(int year) {
		return DateUtil.getTimeInMillis(
				TimeZone.getTimeZone("Asia/Shanghai"), year, 6, 7, 9);
	}
	
	private void initialize(Context context) {
		RoboGuice.injectMembers(context, this);
		// Only seeds a value when none exists, so a year already stored is kept.
		if (!sharedPreferences.contains(yearKey))
			saveYear(getExamYear());
	}

	/**
	 * Returns 2014 until the 2014 exam moment has passed. After that it moves the exam to the
	 * current calendar year and returns that year if its exam is still ahead, otherwise the next
	 * year. For example, a moment in the current year past that year's exam yields the current
	 * year plus 1.
	 */
	public static int getExamYear() {
		long examTime = getExamTimeMillis(2014);
		Calendar now = Calendar.getInstance();
		Calendar exam = Calendar.getInstance();
		exam.setTimeInMillis(examTime);
		int year = 2014;
		if (now.getTimeInMillis() >= exam.getTimeInMillis()) {
			exam.set(Calendar.YEAR, now.get(Calendar.YEAR));
			if (now.getTimeInMillis() < exam.getTimeInMillis())
				year = exam.get(Calendar.YEAR);
			else
				year = exam.get(Calendar.YEAR)+1;
		}
		return year;
	}

	private void saveYear(int year) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		// The year is stored as a string, so getStoredExamYear parses it back with NumberUtil.
		e.putString(yearKey, String.valueOf(year));
		// commit writes synchronously before returning, here and in every other setter.
		e.commit();
	}

	public long getExamTime() {
		return getExamTimeMillis(getStoredExamYear());
	}

	public void saveWidgetWidth(int widgetId, int width) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		// The widget id follows the prefixed key, e.g. manager_widget_width_42.
		e.putInt(buildKey("widget_width_") + widgetId, width);
		e.commit();
	}
	
	public void saveLastCheckTime(long time) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putLong(buildKey("last_check_time"), time);
		e.commit();
	}
	
	public void saveUsername(String username) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putString(buildKey("username"), username);
		e.commit();
	}	

	public void saveShortcutCreated(boolean isCreated) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putBoolean(buildKey("shortcutCreated"), isCreated);
		e.commit();
	}		

	public int getWidgetWidth(int widgetId) {
		return sharedPreferences.getInt(buildKey("widget_width_") + widgetId, 0);
	}

	public void saveWidgetHeight(int widgetId, int height) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putInt(buildKey("widget_height_") + widgetId, height);
		e.commit();
	}
	
	public void saveLastCheckScore(String score) {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putString(buildKey("last_check_score"), score);
		e.commit();
	}

	public int getWidgetHeight(int widgetId) {
		return sharedPreferences.getInt(buildKey("widget_height_") + widgetId, 0);
	}

	/**
	 * Prefixes keys with keyPrefix, e.g. username becomes manager_username.
	 */
	String buildKey(String key) {
		return keyPrefix + "_" + key;
	}
	
	public boolean isFirstOpen() {
		// True until updateLastOpenTime has stored a timestamp, since the stored default is 0.
		return getLastOpenTime() == 0;
	}
	
	public long getLastOpenTime() {
		return sharedPreferences.getLong(buildKey("lastOpenTime"), 0);
	}
	
	public void updateLastOpenTime() {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putLong(buildKey("lastOpenTime"), System.currentTimeMillis());
		e.commit();
	}
	
	public boolean hasNotifiedWrongTimeZone() {
		return sharedPreferences.getBoolean(buildKey("notifiedWrongTimeZone"), false);
	}

	public void markNotifiedWrongTimeZone() {
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.putBoolean(buildKey("notifiedWrongTimeZone"), true);
		e.commit();
	}

	public boolean isShortcutCreated() {
		return sharedPreferences.getBoolean(buildKey("shortcutCreated"), false);
	}

	public int getStoredExamYear() {
		// When the key is absent, falls back to the exam year computed now.
		return NumberUtil.parseInt(sharedPreferences.getString(yearKey, String.valueOf(PreferencesManager.getExamYear())));
	}

	public String getUsername() {
		return sharedPreferences.getString(buildKey("username"), null);
	}

	public String getImei() {
		String imei = sharedPreferences.getString(buildKey("imei"), null);
		// A missing or empty id is fetched from DeviceInfo once and cached under the prefixed imei
		// key.
		if (TextUtils.isEmpty(imei)) {
			imei = DeviceInfo.getDeviceId(context);
			SharedPreferences.Editor e = sharedPreferences.edit();
			e.putString(buildKey("imei"), imei);
			e.commit();
		}
		return imei;
	}
	
	public long getLastCheckTime() {
		return sharedPreferences.getLong(buildKey("last_check_time"), 0);
	}

	public String getLastCheckScore() {
		// Defaults to an empty string, whereas getUsername defaults to null.
		return sharedPreferences.getString(buildKey("last_check_score"), "");
	}
}
