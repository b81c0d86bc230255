/*
 * Callback for asking a view to reload its data.
 */
package me.lannono.gk.countdown.sprint;

public interface RefreshCallback {
  public void refresh();
}
