/*
 * Shows a one-time prompt when the device time zone's rules differ from Asia/Shanghai, offering a
 * settings shortcut or cancel. PreferencesManager remembers that the prompt was shown, so later
 * checks stay quiet.
 */
package me.lannono.gk.countdown.helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.inject.Inject;

import java.util.TimeZone;

public class TimeZoneChecker {
	@Inject
	Activity activity;
	@Inject PreferencesManager spMananger;

	@Inject
	public TimeZoneChecker() {
	}

	private void showTimeZoneDialog() {
		new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage(
						"你的时区可能设置不正确，会影响倒计时时间计算，请设置成东八区的中国标准时间，是否现在去设置？")
				.setPositiveButton("设置", new SetTimeClickListener(this))
				.setNegativeButton("取消", new CancelClickListener(this))
				.show();
	}

	public boolean isSystemTimeZoneShanghai() {
		// hasSameRules compares offsets and daylight-saving rules, so any zone that behaves like
		// Shanghai passes whatever its id.
		return TimeZone.getDefault().hasSameRules(
				TimeZone.getTimeZone("Asia/Shanghai"));
	}

	public void checkTimeZone() {
		if (!spMananger.hasNotifiedWrongTimeZone()
				&& !isSystemTimeZoneShanghai()) {
			showTimeZoneDialog();
			// The flag is set right after showing, so the prompt appears only once even if the
			// user cancels.
			spMananger.markNotifiedWrongTimeZone();
		}
	}
}
