/*
 * Posted by scheduleAutoHide; after the delay it starts the exit animation, which does nothing if
 * one is already running.
 */
package me.lannono.gk.countdown.ui.welcome;

class AutoHideRunnable implements Runnable {
	final WelcomeActivity activity;

	AutoHideRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animateHelper.animateOut();
	}
}
