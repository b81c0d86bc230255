/*
 * Builds the settings screen as one flat list: the header resource, a behaviors category with the
 * general preferences, then an others category with the about entries. The exam channel list gets
 * three consecutive years at runtime, and its summary follows the chosen entry. setupPreferences
 * runs from onPostCreate, after the Up arrow is enabled on API 11+. Tapping Up finishes the
 * activity. A click on the update preference reaches checkForUpdate, which disables the preference
 * until UpdateResponseListener gets a result.
 */
package me.lannono.gk.countdown.ui.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;

import lib.common.android.util.VersionUtils;
import common.android.util.tools.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.PreferencesManager;

public class SettingsActivity extends PreferenceActivity {

	/**
	 * Shared by every preference passed to bindSummary. It keeps the summary in step with the
	 * value and, for the channel key, also moves the push subscription.
	 */
	private OnPreferenceChangeListener summaryListener = new SummaryChangeListener(
			this);

	private OnPreferenceChangeListener channelListener = new PushChannelListener(
			this);

	@SuppressWarnings("deprecation")
	private void setupPreferences() {
		// isSinglePane always returns true, so this branch always runs and onIsMultiPane always
		// returns false.
		if (isSinglePane(this)) {
			addPreferencesFromResource(R.xml.pref_headers);

			PreferenceCategory preferenceCategory = new PreferenceCategory(this);
			preferenceCategory.setTitle(R.string.pref_header_behaviors);
			getPreferenceScreen().addPreference(preferenceCategory);

			addPreferencesFromResource(R.xml.pref_general);

			ListPreference channel = (ListPreference) findPreference(this
					.getString(R.string.pref_education_channel_key));
			List<String> entries = new ArrayList<String>();
			List<String> values = new ArrayList<String>();
			int firstYear = PreferencesManager.getExamYear();
			// If the exam year is Y, the entries become Y年, Y+1年 and Y+2年, and the values are the
			// same years without the suffix. A stored year outside this range finds no entry, and
			// its summary is cleared.
			for (int yearOffset = 0; yearOffset < 3; yearOffset++) {
				String year = String.valueOf(firstYear + yearOffset);
				entries.add(year + "年");
				values.add(year);
			}
			// Both arrays are sized 3 to match the loop count, so entries[i] is always the label
			// for values[i].
			channel.setEntries(entries.toArray(new String[3]));
			channel.setEntryValues(values.toArray(new String[3]));
			bindSummary(channel);

			PreferenceCategory othersCategory = new PreferenceCategory(this);
			othersCategory.setTitle(R.string.pref_header_others);
			getPreferenceScreen().addPreference(othersCategory);

			addPreferencesFromResource(R.xml.pref_about);

			Preference updatePref = findPreference(getString(R.string.pref_check_key));
			Preference versionPref = findPreference(getString(R.string.pref_about_version_key));

			versionPref.setSummary(AppInfoUtils.getVersionName(this));

			updatePref
					.setOnPreferenceClickListener(new UpdateCheckClickListener(
							this));

		}

	}

	// Settings are always shown in a single pane.
	private static boolean isSinglePane(Context context) {
		return true;
	}

	/**
	 * Attaches the shared summary listener, then calls it once with the stored string, or an empty
	 * string when none is saved, so the summary is filled before any change.
	 */
	private void bindSummary(Preference preference) {
		preference.setOnPreferenceChangeListener(summaryListener);

		// Trigger the listener immediately with the preference's
		// current value.
		summaryListener
				.onPreferenceChange(
						preference,
						PreferenceManager.getDefaultSharedPreferences(
								preference.getContext()).getString(
								preference.getKey(), ""));
	}

	@Override
	public boolean onIsMultiPane() {
		return isXLargeTablet(this) && !isSinglePane(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// "Up" button clicked.
			handled = true;
			finish();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	/**
	 * Helper method to determine if the device has an extra-large screen. For
	 * example, 10" tablets are extra-large.
	 */
	private static boolean isXLargeTablet(Context context) {
		// The mask keeps only the screen size bits; LARGE is 3 and XLARGE is 4, so a large screen
		// gives false and an extra-large one gives true.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	@Override
	@TargetApi(11)
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// getActionBar exists only from API 11, hence the guard.
		if (VersionUtils.isSdkAtLeast(11)) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		setupPreferences();
	}

	@SuppressWarnings("deprecation")
	void checkForUpdate(final Preference updatePref) {
		// Disabled until UpdateResponseListener re-enables it, so repeated taps can't start
		// overlapping checks.
		updatePref.setEnabled(false);
		Toast.makeText(this, "正在检查更新，请稍候...", Toast.LENGTH_SHORT).show();
		// The listener is registered before the check starts so that the response reaches it.
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this, updatePref));

		UmengUpdateAgent.a(false);
		UmengUpdateAgent.b(false);

		UmengUpdateAgent.a(this);
	}
}
