/*
 * AnimateIn slides the card in, AutoHide animates it out after a delay, and Normal does neither.
 */
package me.lannono.gk.countdown.ui.welcome;

public enum ControllerType {
	AnimateIn, AutoHide, Normal;
}
