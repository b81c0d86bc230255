/*
 * Single hook that ExitListener calls once its animation set has ended.
 */
package me.lannono.gk.countdown.ui.welcome;

public interface AnimationCallback {

	void onAnimationDone();

}
