/*
 * Builds a notification whose tap opens CountdownActivity with a WelcomeClass extra, then posts
 * it. The plain variant uses request code 0, and the with-code variant lets callers choose the
 * PendingIntent request code. Every post goes through postNotification with notification id 0, so
 * each new post replaces the one shown before.
 */
package me.lannono.gk.countdown.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.ui.countdown.CountdownActivity;

public class NotificationHelper {
	public static void postNotification(Context context, Notification notification) {
		NotificationManager mgr = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// DEFAULT_ALL turns on the default sound, vibration and lights, overriding whatever the
		// builder set.
		notification.defaults = Notification.DEFAULT_ALL;
		mgr.notify(0, notification);
	}
	
	public static void showWelcomeNotification(Context context, WelcomeClass wc) {
		showWelcomeNotificationWithCode(context, wc, 0);
	}
	
	public static void showWelcomeNotificationWithCode(Context context,
			WelcomeClass wc, int requestCode) {
		Intent i = new Intent(context, CountdownActivity.class);
		i.putExtra("welcome_class", wc);
		i.putExtra("auto_hide_time", 0);
		// NEW_TASK is needed because the context passed in may not be an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
		// request code, so reusing a code delivers the latest welcome.
		PendingIntent pi = PendingIntent.getActivity(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher)
				.setTicker(wc.content).setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setContentTitle(wc.title).setContentText(wc.content).setContentIntent(pi).build();
		
		NotificationHelper.postNotification(context, notification);
	}
}
