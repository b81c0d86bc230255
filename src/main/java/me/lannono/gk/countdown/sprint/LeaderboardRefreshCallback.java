/*
 * Adapts the leaderboard to RefreshCallback, so a finished check-in reloads the ranking.
 */
package me.lannono.gk.countdown.sprint;

class LeaderboardRefreshCallback implements RefreshCallback {
  final LeaderboardFragment fragment;

  LeaderboardRefreshCallback(LeaderboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void refresh() {
    fragment.loadRanks();
  }
}
