/*
 * Applies a stored visibility to the action bar container; postVisibility runs it 100 ms after
 * interaction is locked or unlocked.
 */
package me.lannono.gk.countdown.ui.welcome;

class VisibilityRunnable implements Runnable {
	final WelcomeAnimator animator;

	VisibilityRunnable(WelcomeAnimator animator, int visibility) {
		this.animator = animator;
		this.visibility = visibility;
	}

	private final int visibility;

	@Override
	public void run() {
		animator.getActionBarView().setVisibility(visibility);
	}
}
