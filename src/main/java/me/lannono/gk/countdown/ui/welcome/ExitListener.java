package me.lannono.gk.countdown.ui.welcome;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * onAnimationStart locks interaction. onAnimationEnd unlocks it and then notifies the callback,
 * which is optional and may be null.
 */
class ExitListener extends AnimatorListenerAdapter {
	final WelcomeAnimator animator;

	ExitListener(WelcomeAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		animator.setInteractionLocked(true);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		animator.setInteractionLocked(false);
		if (animator.callback != null) {
			animator.callback.onAnimationDone();
		}
	}
}
