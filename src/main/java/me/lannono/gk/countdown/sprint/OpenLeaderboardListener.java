/*
 * Opens the full leaderboard in FragmentWrapperActivity. It passes the already loaded rows, so no
 * second query runs when the list is non-empty, and it switches the mode to Normal. The cast
 * relies on rankList being an ArrayList.
 */
package me.lannono.gk.countdown.sprint;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import me.lannono.gk.countdown.FragmentWrapperActivity;

class OpenLeaderboardListener implements View.OnClickListener {
  final LeaderboardFragment fragment;

  OpenLeaderboardListener(LeaderboardFragment f) {
    fragment = f;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.context, FragmentWrapperActivity.class);
    intent.putExtra("class_name", LeaderboardFragment.class.getName());
    intent.putExtra("data", (ArrayList<RankEntry>) fragment.rankList);
    intent.putExtra("controller_type", ControllerType.Normal);
    fragment.context.startActivity(intent);
  }
}
