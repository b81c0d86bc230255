/*
 * Check-in button handler. Without a saved username it asks for one first; otherwise it starts the
 * check-in directly.
 */
package me.lannono.gk.countdown.sprint;

import android.text.TextUtils;
import android.view.View;

class NameClickListener implements View.OnClickListener {
  final CheckInFragment fragment;

  NameClickListener(CheckInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (TextUtils.isEmpty(fragment.spMananger.getUsername())) {
      fragment.showNameDialog();
    } else {
      fragment.startCheckIn();
    }
  }
}
