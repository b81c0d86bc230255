/*
 * Forwards a click on the update preference to SettingsActivity.checkForUpdate and returns true to
 * mark the click as handled.
 */
package me.lannono.gk.countdown.ui.setting;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

class UpdateCheckClickListener implements OnPreferenceClickListener {
	final SettingsActivity activity;

	UpdateCheckClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.checkForUpdate(preference);
		return true;
	}
}
