package me.lannono.gk.countdown.ui.welcome;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * a locks interaction. b clears animating and then closes the activity.
 */
class EntranceListener extends AnimatorListenerAdapter {
	final WelcomeAnimator animator;

	EntranceListener(WelcomeAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void a(Animator animation) {
		animator.setInteractionLocked(true);
	}

	@Override
	public void b(Animator animation) {
		super.b(animation);
		animator.animating = false;
		animator.activity.finish();
	}
}
