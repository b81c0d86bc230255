/*
 * Computes the whole days left until the stored exam time, taking the target from
 * PreferencesManager and the day difference from DateUtil.
 */
package me.lannono.gk.countdown.helper;

import android.content.Context;

import com.google.inject.Inject;

import common.lib.util.base.DateUtil;

import roboguice.RoboGuice;

public class CountdownCalculator {
	@Inject PreferencesManager spManager;

	@Inject
	public CountdownCalculator(Context context) {
		// Members are injected by hand through RoboGuice, so spManager is ready once the
		// constructor returns.
		RoboGuice.injectMembers(context, this);
	}

	private long getTargetTime() {
		return spManager.getExamTime();
	}

	public long getDaysLeft() {
		long daysLeft = DateUtil.daysBetween(getTargetTime(),
				System.currentTimeMillis());

		// A result of zero or below is clamped to 0, so callers never see a negative count.
		return (daysLeft <= 0 ? 0 : daysLeft);
	}
}
