/*
 * One-shot layout listener. After the welcome view's first layout, it unregisters itself and opens
 * the welcome screen in auto-hide mode.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.view.ViewTreeObserver;

class AutoHideListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final MainFragment fragment;

  AutoHideListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    ViewTreeObserver observer = fragment.welcomeFragment.getView().getViewTreeObserver();
    observer.removeGlobalOnLayoutListener(this);
    fragment.showWelcome(false);
  }
}
