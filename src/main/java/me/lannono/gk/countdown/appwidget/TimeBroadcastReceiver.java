/*
 * Relays time, date or zone change broadcasts as one widget-update broadcast.
 */
package me.lannono.gk.countdown.appwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled while a widget exists. A change of date, time or zone changes the days left, so the
 * widgets are redrawn.
 */
public class TimeBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The incoming action is not checked; every received intent leads to the same update
		// broadcast.
		context.sendBroadcast(new Intent("me.lannono.gk.countdown.WIDGET_UPDATE"));
	}
}
