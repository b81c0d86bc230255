/*
 * Reacts to SharedPreferences changes for PreferencesManager. When the exam-year key changes, it
 * broadcasts a year-update action and then a widget-update action; changes to other keys are
 * ignored.
 */
package me.lannono.gk.countdown.helper;

import android.content.Intent;
import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final PreferencesManager manager;

	PreferenceChangeListener(PreferencesManager preferencesManager) {
		manager = preferencesManager ;
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Calling equals on yearKey keeps a null key from throwing.
		if (manager.yearKey.equals(key)) {
			manager.context.sendBroadcast(
					new Intent("me.lannono.gk.countdown.YEAR_UPDATE"));
			manager.context.sendBroadcast(
					new Intent("me.lannono.gk.countdown.WIDGET_UPDATE"));
		}
	}
}
