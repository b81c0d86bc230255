/*
 * Negative-button handler for the time-zone dialog built by TimeZoneChecker; a click only
 * dismisses the dialog.
 */
package me.lannono.gk.countdown.helper;

import android.content.DialogInterface;

class CancelClickListener implements
		DialogInterface.OnClickListener {
	final TimeZoneChecker owner;

	CancelClickListener(
			TimeZoneChecker timeZoneChecker) {
		owner = timeZoneChecker;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
