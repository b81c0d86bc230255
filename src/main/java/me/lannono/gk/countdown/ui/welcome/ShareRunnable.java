/*
 * Sets up the share provider with the share text and background view, and skips when
 * onCreateOptionsMenu has not yet created the provider.
 */
package me.lannono.gk.countdown.ui.welcome;

class ShareRunnable implements Runnable {
	final ShareLayoutListener listener;

	ShareRunnable(ShareLayoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.activity.shareActionProvider != null) {
			listener.activity.snsShareManager.setupShareProvider(
					listener.activity.shareActionProvider,
					listener.activity.buildShareText(),
					listener.activity.backgroundView);
		}
	}
}
