/*
 * Posted to the UI thread after a check-in, to redraw the button state.
 */
package me.lannono.gk.countdown.sprint;

class RefreshViewRunnable implements Runnable {
  final CheckInFragment fragment;

  RefreshViewRunnable(CheckInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.updateView();
  }
}
