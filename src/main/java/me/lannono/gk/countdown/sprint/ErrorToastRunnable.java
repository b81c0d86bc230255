package me.lannono.gk.countdown.sprint;

import android.widget.Toast;

/**
 * Touches the UI, so it is posted through runOnUiThread from CheckInRunnable.
 */
class ErrorToastRunnable implements Runnable {
  final CheckInRunnable coGetup;

  ErrorToastRunnable(CheckInRunnable coGetup) {
    this.coGetup = coGetup;
  }

  @Override
  public void run() {
    Toast.makeText(coGetup.fragment.context, "抱歉，网络出错了，请重试",
        Toast.LENGTH_SHORT).show();
  }
}
