/*
 * Positive-button handler for the time-zone dialog: it opens the system date and time settings
 * screen through an explicit component and then dismisses the dialog.
 */
package me.lannono.gk.countdown.helper;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import lib.common.android.util.ErrorLogger;

class SetTimeClickListener implements
		DialogInterface.OnClickListener {
	final TimeZoneChecker owner;

	SetTimeClickListener(
			TimeZoneChecker timeZoneChecker) {
		owner = timeZoneChecker;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Any failure to start the activity, such as that component being absent on the device, is
		// logged, and the dialog still closes.
		try {
			Intent intent = new Intent("/");
			intent.setComponent(new ComponentName("com.android.settings",
					"com.android.settings.DateTimeSettingsSetupWizard"));
			intent.setAction("android.intent.action.VIEW");
			// Started from the owner's activity, so no NEW_TASK flag is needed.
			owner.activity.startActivity(intent);
		} catch (Exception localException) {
			ErrorLogger.logException(localException);
		}
		dialog.dismiss();
	}
}
