/*
 * Runs on the UI thread. dismissAllowingStateLoss tolerates a saved state, and clearing the field
 * lets startCheckIn run again.
 */
package me.lannono.gk.countdown.sprint;

class DismissProgressRunnable implements Runnable {
  final CheckInFragment fragment;

  DismissProgressRunnable(CheckInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismissAllowingStateLoss();
      fragment.progressDialog = null;
    }
  }
}
