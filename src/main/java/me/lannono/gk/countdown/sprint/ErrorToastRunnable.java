/*
 * Runs on the UI thread after a failed check-in. It shows a short network error toast using the
 * fragment's context.
 */
package me.lannono.gk.countdown.sprint;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
  final CheckInRunnable checkInRunnable;

  ErrorToastRunnable(CheckInRunnable checkInRunnable) {
    this.checkInRunnable = checkInRunnable;
  }

  @Override
  public void run() {
    Toast.makeText(checkInRunnable.fragment.context, "抱歉，网络出错了，请重试",
        Toast.LENGTH_SHORT).show();
  }
}
