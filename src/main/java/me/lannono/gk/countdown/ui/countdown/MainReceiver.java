package me.lannono.gk.countdown.ui.countdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.lannono.gk.countdown.AlarmReceiver;

/**
 * On a year update, alarms are rescheduled and the share text is rebuilt, since that text contains
 * the exam year.
 */
class MainReceiver extends BroadcastReceiver {

  final MainFragment fragment;

  MainReceiver(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The fragment's activity, not the receiver's context: scheduleAll injects through it.
    AlarmReceiver.scheduleAll(fragment.context);
    fragment.share();
  }
}
