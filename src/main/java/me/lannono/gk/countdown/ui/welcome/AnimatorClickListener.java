/*
 * Background tap handler that starts the exit animation; setInteractionLocked removes it while
 * animating and restores it afterwards.
 */
package me.lannono.gk.countdown.ui.welcome;

import android.view.View;

class AnimatorClickListener implements View.OnClickListener {
	final WelcomeAnimator animator;

	AnimatorClickListener(WelcomeAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void onClick(View v) {
		animator.animateOut();
	}
}
