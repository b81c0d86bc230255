/*
 * Cancel button of the name dialog. It only closes the dialog, so no check-in starts.
 */
package me.lannono.gk.countdown.sprint;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
  final CheckInFragment fragment;

  DialogDismissListener(CheckInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
