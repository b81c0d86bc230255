/*
 * Logs each share choice to MobclickAgent as two events, the chosen component and the shared text.
 * It returns false, which does not mark the selection as handled.
 */
package me.lannono.gk.countdown.helper;

import android.content.Intent;

import com.android.custom.actionbar.ShareActionProvider;
import com.umeng.analytics.MobclickAgent;

class ShareTargetListener implements
		ShareActionProvider.OnShareTargetSelectedListener {
	final ShareHelper owner;
	private final String shareText;

	ShareTargetListener(ShareHelper shareHelper, String shareText) {
		owner = shareHelper;
		this.shareText = shareText;
	}

	public boolean onShareTargetSelected(ShareActionProvider source,
			Intent intent) {
		// flattenToString gives the package and class of the chosen target.
		MobclickAgent.onEvent(owner.activity, "action_share_to", intent
				.getComponent().flattenToString());
		MobclickAgent.onEvent(owner.activity, "action_share_content",
				shareText);
		return false;
	}
}
