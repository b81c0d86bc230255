/*
 * One-shot layout listener for the main page. After the welcome view's first layout, it stores the
 * welcome positions in savedValues, marks the layout ready and wires sharing if the menu already
 * supplied a provider.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.view.ViewTreeObserver;

class MainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final MainFragment fragment;

  MainLayoutListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    ViewTreeObserver observer = fragment.welcomeFragment.getView().getViewTreeObserver();
    observer.removeGlobalOnLayoutListener(this);
    fragment.layoutReady = true;
    // Captured after layout so the getTop values reflect the laid-out positions.
    fragment.savedValues = fragment.welcomeFragment.getLayoutPositions();
    if (!fragment.shareDone && fragment.shareProvider != null) {
      fragment.share();
      fragment.shareDone = true;
    }
  }
}
