package me.lannono.gk.countdown.sprint;

/**
 * Runs updateView on the UI thread after a background check-in.
 */
class RefreshViewRunnable implements Runnable {
  final CheckInFragment co;

  RefreshViewRunnable(CheckInFragment co) {
    this.co = co;
  }

  @Override
  public void run() {
    co.updateView();
  }
}
