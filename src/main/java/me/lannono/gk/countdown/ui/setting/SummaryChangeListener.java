package me.lannono.gk.countdown.ui.setting;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import com.avos.avoscloud.PushService;

import lib.common.android.util.ErrorLogger;
import common.android.util.tools.ObjectUtils;

import me.lannono.gk.countdown.R;

/**
 * Keeps each preference's summary in step with its value. For the education channel it also moves
 * the push subscription.
 */
class SummaryChangeListener implements OnPreferenceChangeListener {
	final SettingsActivity activity;

	SummaryChangeListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
		// value must not be null, since calling toString on null throws.
		String stringValue = value.toString();
		if (activity.getString(R.string.pref_education_channel_key).equals(
				preference.getKey())) {
			// getValue still holds the stored value here. A call with an unchanged value, such as
			// the one from bindSummary, leaves subscriptions alone.
			if (!ObjectUtils.isEqual(((ListPreference) preference).getValue(),
					value)) {
				// Push failures are only logged so that the summary is still updated.
				try {
					PushService.subscribe(activity, String.valueOf(value),
							SettingsActivity.class);
					PushService.unsubscribe(activity,
							((ListPreference) preference).getValue());
				} catch (Exception e) {
					ErrorLogger.logException(e);
				}
			}
		}
		if (preference instanceof ListPreference) {
			// For list preferences, look up the correct display value in
			// the preference's 'entries' list.
			ListPreference listPreference = (ListPreference) preference;
			// The result is -1 when the value is not among the entries, for example the empty
			// string bindSummary passes when nothing is stored. The summary is then cleared.
			int index = listPreference.findIndexOfValue(stringValue);

			// Set the summary to reflect the new value.
			preference
					.setSummary(index >= 0 ? listPreference.getEntries()[index]
							: null);

		} else if (preference instanceof RingtonePreference) {
			// For ringtone preferences, look up the correct display value
			// using RingtoneManager.
			if (TextUtils.isEmpty(stringValue)) {
				// Empty values correspond to 'silent' (no ringtone).
				preference.setSummary(R.string.pref_ringtone_silent);

			} else {
				Ringtone ringtone = RingtoneManager.getRingtone(
						preference.getContext(), Uri.parse(stringValue));

				if (ringtone == null) {
					// Clear the summary if there was a lookup error.
					preference.setSummary(null);
				} else {
					// Set the summary to reflect the new ringtone display
					// name.
					String name = ringtone.getTitle(preference.getContext());
					preference.setSummary(name);
				}
			}

		} else {
			// For all other preferences, set the summary to the value's
			// simple string representation.
			preference.setSummary(stringValue);
		}
		// Returning true lets the new value be stored.
		return true;
	}
}
