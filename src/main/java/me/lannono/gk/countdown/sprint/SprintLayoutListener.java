/*
 * Runs once after the sprint view's first global layout. It unregisters itself and marks the
 * layout ready, then sets up sharing if the menu has already supplied a share provider and sharing
 * has not yet been done.
 */
package me.lannono.gk.countdown.sprint;

import android.view.View;
import android.view.ViewTreeObserver;

class SprintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final SprintFragment fragment;
  private final View view;

  SprintLayoutListener(SprintFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    ViewTreeObserver observer = view.getViewTreeObserver();
    // Removed first so that later layout passes do not repeat the work.
    observer.removeGlobalOnLayoutListener(this);
    fragment.layoutReady = true;
    if (!fragment.shareDone && fragment.shareProvider != null) {
      fragment.shareToSns();
      fragment.shareDone = true;
    }
  }
}
