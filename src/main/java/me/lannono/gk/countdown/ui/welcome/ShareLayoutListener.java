/*
 * One-shot hook on the background view's first layout: it unregisters itself and, 100 ms later,
 * runs ShareRunnable to set up sharing.
 */
package me.lannono.gk.countdown.ui.welcome;

import android.view.ViewTreeObserver;

class ShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final WelcomeActivity activity;

	ShareLayoutListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.backgroundView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		activity.backgroundView.postDelayed(new ShareRunnable(this), 100L);
	}
}
