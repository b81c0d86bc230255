/*
 * Positive button of the name dialog. An empty name only closes the dialog. Otherwise the name is
 * saved before startCheckIn, so saveCheckIn can read it.
 */
package me.lannono.gk.countdown.sprint;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class NameInputListener implements DialogInterface.OnClickListener {
  final CheckInFragment fragment;
  private final EditText nameInput;

  NameInputListener(CheckInFragment fragment, EditText nameInput) {
    this.fragment = fragment;
    this.nameInput = nameInput;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String name = nameInput.getText().toString();
    if (!TextUtils.isEmpty(name)) {
      fragment.spMananger.saveUsername(name);
      fragment.startCheckIn();
    }
    dialog.dismiss();
  }
}
