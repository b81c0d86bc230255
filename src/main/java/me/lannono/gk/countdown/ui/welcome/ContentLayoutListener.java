/*
 * One-shot layout hook on the content view: it unregisters itself on the first layout pass, then
 * posts ContentShowRunnable so the reveal runs after layout has finished and view positions are
 * known.
 */
package me.lannono.gk.countdown.ui.welcome;

import android.view.View;
import android.view.ViewTreeObserver;

class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final WelcomeActivity activity;

	ContentLayoutListener(WelcomeActivity activity, View contentView) {
		this.activity = activity;
		this.view = contentView;
	}

	private final View view;

	@Override
	public void onGlobalLayout() {
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		view.post(new ContentShowRunnable(this));
	}
}
