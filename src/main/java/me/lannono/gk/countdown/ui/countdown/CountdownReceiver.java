/*
 * Redraws its CountdownFragment on each broadcast it receives and ignores the intent's contents.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountdownReceiver extends BroadcastReceiver {

  final CountdownFragment fragment;

  CountdownReceiver(CountdownFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    fragment.refresh();
  }
}
