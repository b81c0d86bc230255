package me.lannono.gk.countdown.sprint;

/**
 * Posted with a 5 second delay by updateView, which posts the next one, so the refresh keeps
 * repeating.
 */
class UpdateCheckInRunnable implements Runnable {
  final CheckInFragment co;

  UpdateCheckInRunnable(CheckInFragment co) {
    this.co = co;
  }

  @Override
  public void run() {
    co.updateView();
  }
}
