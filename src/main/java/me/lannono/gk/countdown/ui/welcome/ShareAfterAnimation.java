/*
 * Used in AnimateIn mode as the animator callback, so the share provider is set up only after the
 * entrance animation ends.
 */
package me.lannono.gk.countdown.ui.welcome;

class ShareAfterAnimation implements AnimationCallback {
	final WelcomeActivity activity;

	ShareAfterAnimation(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationDone() {
		activity.snsShareManager.setupShareProvider(activity.shareActionProvider,
				activity.buildShareText(), activity.backgroundView);
	}
}
