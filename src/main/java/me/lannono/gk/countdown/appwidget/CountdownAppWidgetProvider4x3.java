/*
 * The 4x3 variant of the countdown widget, changing only its analytics label and fallback size.
 */
package me.lannono.gk.countdown.appwidget;

import android.graphics.Rect;

public class CountdownAppWidgetProvider4x3 extends CountdownAppWidgetProvider {
	@Override
	protected String getSizeName() {
		return "4x3";
	}

	@Override
	Rect getDefaultSize() {
		return new Rect(0, 0, 294, 240);
	}
}
