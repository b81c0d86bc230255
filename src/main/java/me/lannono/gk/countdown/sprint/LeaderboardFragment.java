/*
 * Shows today's early-rise ranking, ordered by check-in time and capped at rankLimit. Tiny mode
 * shows three rows and an open button. Normal mode, opened by that button with the list passed in,
 * hides the button. A list passed in through the "data" extra is shown as is. Only an empty list
 * triggers a server load, whose result RankFindCallback writes into rankList. CheckInFragment
 * triggers reloads through refreshCallback.
 */
package me.lannono.gk.countdown.sprint;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.lannono.gk.countdown.R;
import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class LeaderboardFragment extends RoboFragment {

  @InjectView(R.id.list)
  ListView listView;

  @InjectView(R.id.load_all)
  TextView openButton;

  @InjectView(R.id.offical_title)
  TextView titleView;

  @Inject
  Context context;

  @InjectExtra(value = "controller_type", optional = true)
  ControllerType controllerType = ControllerType.Tiny;

  @InjectExtra(value = "data", optional = true)
  List<RankEntry> rankList = new ArrayList<RankEntry>();

  LeaderboardAdapter adapter;

  /**
   * Set to 3 only in Tiny mode; in Normal mode it keeps its default 0.
   */
  int itemLimit;

  RefreshCallback refreshCallback = new LeaderboardRefreshCallback(this);

  /**
   * Asynchronous: fetches today's records, earliest first. The result arrives in RankFindCallback.
   */
  void loadRanks() {
    AVQuery<AVObject> query = new AVQuery<AVObject>(RankHelper.RANK_TABLE);
    query.whereEqualTo("date", RankHelper.formatDate(new Date()));
    query.setLimit(RankHelper.rankLimit);
    query.orderByAscending("time");
    query.findInBackground(new RankFindCallback(this));
  }

  public RefreshCallback getRefreshCallback() {
    return refreshCallback;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.leader_board_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Date now = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
    // The title uses today's month and day, in the device's default locale and time zone.
    titleView.setText(sdf.format(now) + "早起百人榜");
    openButton.setOnClickListener(new OpenLeaderboardListener(this));
    adapter = new LeaderboardAdapter(this);
    listView.setAdapter(adapter);
    if (controllerType == ControllerType.Tiny) {
      itemLimit = 3;
    } else {
      openButton.setVisibility(View.GONE);
    }
    if (rankList.size() == 0) {
      loadRanks();
    }
  }
}
