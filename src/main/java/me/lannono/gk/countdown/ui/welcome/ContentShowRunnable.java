/*
 * Makes the background visible and asks the activity to play the enter animation, which runs only
 * in AnimateIn mode.
 */
package me.lannono.gk.countdown.ui.welcome;

import android.view.View;

class ContentShowRunnable implements Runnable {
	final ContentLayoutListener listener;

	ContentShowRunnable(ContentLayoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.backgroundView.setVisibility(View.VISIBLE);
		listener.activity.playEnterAnimation();
	}
}
