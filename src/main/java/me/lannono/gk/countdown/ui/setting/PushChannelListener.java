/*
 * Switches the push channel when a list preference changes: it unsubscribes the old value,
 * subscribes the new one with SettingsActivity as target, and returns true so the change is saved.
 */
package me.lannono.gk.countdown.ui.setting;

import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.avos.avoscloud.PushService;

class PushChannelListener implements OnPreferenceChangeListener {
	final SettingsActivity activity;

	PushChannelListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
		// Android calls this listener before storing the new value, so getValue() here still
		// returns the old channel.
		PushService.unsubscribe(activity, ((ListPreference) preference)
				.getValue());
		PushService.subscribe(activity, String.valueOf(value),
				SettingsActivity.class);
		return true;
	}
}
