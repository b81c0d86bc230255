/*
 * WelcomeAnimator.runStaggered attaches this to the first child animation only, so the exit
 * sequence finishes the activity once, when that child ends.
 */
package me.lannono.gk.countdown.ui.welcome;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * onAnimationStart locks interaction. onAnimationEnd clears animating and then closes the
 * activity.
 */
class EntranceListener extends AnimatorListenerAdapter {
	final WelcomeAnimator animator;

	EntranceListener(WelcomeAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		animator.setInteractionLocked(true);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Interaction is not unlocked here, since the activity closes right after.
		animator.animating = false;
		animator.activity.finish();
	}
}
