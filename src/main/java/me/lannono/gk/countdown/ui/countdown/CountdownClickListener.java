/*
 * Switches the hosting CountdownActivity's pager to the sprint page; the fragment must be attached
 * to that activity type for the cast to work.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.view.View;

class CountdownClickListener implements View.OnClickListener {

  final CountdownFragment fragment;

  CountdownClickListener(CountdownFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ((CountdownActivity) fragment.getActivity()).showSprint();
  }
}
