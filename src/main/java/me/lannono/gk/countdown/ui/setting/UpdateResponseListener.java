/*
 * Handles the update-check result: it re-enables the update preference, then either passes the
 * response back to UmengUpdateAgent or shows a toast, depending on the status.
 */
package me.lannono.gk.countdown.ui.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
	final SettingsActivity activity;

	UpdateResponseListener(SettingsActivity activity,
			final Preference updatePref) {
		this.activity = activity;
		this.preference = updatePref;
	}

	private final Preference preference;

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Re-enabled first so the preference works again whatever the outcome, including statuses
		// the switch ignores.
		preference.setEnabled(true);
		// Status 2 with a response is remapped through the response's flag to 0 or 1, so case 2
		// below only ever sees a null response.
		if (updateStatus == 2) {
			if (updateInfo != null) {
				if (updateInfo.a) {
					updateStatus = 0;
				} else {
					updateStatus = 1;
				}
			}
		}

		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.a(activity, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(activity, "高考倒计时已经是最新版本", Toast.LENGTH_SHORT)
					.show();
			break;
		case 2: // none wifi
			UmengUpdateAgent.a(activity, updateInfo);
			break;
		case 3: // time out
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
