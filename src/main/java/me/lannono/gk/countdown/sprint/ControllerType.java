/*
 * Display mode for LeaderboardFragment: a short preview or the full list.
 */
package me.lannono.gk.countdown.sprint;

public enum ControllerType {
  Tiny,
  Normal
}
