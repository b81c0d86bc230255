/*
 * A tap on the welcome view opens the animated welcome screen, but only after the first layout has
 * stored positions in savedValues.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
  final MainFragment fragment;

  WelcomeClickListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.savedValues != null) {
      fragment.showWelcome(true);
    }
  }
}
