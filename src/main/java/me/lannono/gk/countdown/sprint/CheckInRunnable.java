/*
 * Background body of one check-in, run on each thread that showProgressAndStart starts.
 */
package me.lannono.gk.countdown.sprint;

import com.avos.avoscloud.AVObject;

import lib.common.android.util.ErrorLogger;

class CheckInRunnable implements Runnable {
  final CheckInFragment fragment;

  CheckInRunnable(CheckInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      fragment.checkInDate = fragment.uploadCheckIn();

      // The window is judged on the server timestamp. Outside it no record is saved, yet the view
      // is still refreshed and the dialog closed.
      if (RankHelper.isInCheckInWindow(fragment.checkInDate) || fragment.hasCheckedIn) {

        AVObject rank = fragment.saveCheckIn();

        fragment.showRank(rank);
      }

      fragment.refreshViewOnUi();
      fragment.dismissProgress();
    } catch (Exception e) {
      ErrorLogger.logException(e);
      if (fragment.activity != null) {
        fragment.activity.runOnUiThread(new ErrorToastRunnable(this));
        fragment.dismissProgress();
      }
    }
  }
}
