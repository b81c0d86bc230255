package me.lannono.gk.countdown.ui.welcome;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * a locks interaction. b unlocks it and then notifies the callback, which is optional and may be
 * null.
 */
class ExitListener extends AnimatorListenerAdapter {
	final WelcomeAnimator animator;

	ExitListener(WelcomeAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void a(Animator animation) {
		super.a(animation);
		animator.setInteractionLocked(true);
	}

	@Override
	public void b(Animator animation) {
		super.b(animation);
		animator.setInteractionLocked(false);
		if (animator.callback != null) {
			animator.callback.onAnimationDone();
		}
	}
}
