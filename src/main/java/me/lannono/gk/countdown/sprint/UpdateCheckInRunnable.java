/*
 * Posted from updateView with a five-second delay, so the button state keeps re-checking itself.
 */
package me.lannono.gk.countdown.sprint;

class UpdateCheckInRunnable implements Runnable {
  final CheckInFragment fragment;

  UpdateCheckInRunnable(CheckInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.updateView();
  }
}
