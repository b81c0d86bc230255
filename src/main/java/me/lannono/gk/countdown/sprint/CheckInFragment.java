/*
 * Runs the early-rise check-in. The button is enabled only inside the check-in window and until
 * today's check-in is done, and updateView re-checks this every five seconds. A click asks for a
 * name if none is saved. startCheckIn then shows a progress dialog and runs CheckInRunnable on a
 * new thread. That thread calls uploadCheckIn for a server timestamp, saveCheckIn to store the
 * record and showRank to store a result text. It then hops back to the UI thread to refresh and
 * dismiss. The fields below are shared between the UI thread and the worker.
 */
package me.lannono.gk.countdown.sprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.google.inject.Inject;

import java.util.Date;

import lib.common.util.helper.ListUtils;
import common.lib.util.base.DateUtil;
import me.lannono.gk.countdown.CountdownFragment;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.PreferencesManager;
import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class CheckInFragment extends RoboFragment {

  @Inject
  Activity activity;

  @Inject
  PreferencesManager spMananger;

  @Inject
  Context context;

  @InjectView(R.id.check_in)
  Button checkInButton;

  @InjectView(R.id.last_time)
  TextView statusText;

  RefreshCallback refreshCallback;

  CountdownFragment progressDialog;

  /**
   * Replaced with the server time once the counter is saved. The check-in's window check and the
   * record use that value; updateView checks the window against the current time.
   */
  Date checkInDate = new Date();

  boolean hasCheckedIn = false;
  boolean checkInPending = false;

  /**
   * One runnable instance is reused for every check-in thread.
   */
  Runnable checkInRunnable = new CheckInRunnable(this);

  /**
   * Blocking; runs on the worker thread. The stored text is what updateView shows once today's
   * check-in is done.
   */
  final void showRank(AVObject rank) throws AVException {
    int rankNumber = getRank(rank);
    if (rankNumber >= 0) {
      spMananger.saveLastCheckScore("恭喜进入百人榜，排名第" + rankNumber + "位");
    } else {
      showRankPercent(rank);
    }
  }

  private void showRankPercent(AVObject object) throws AVException {
    // The total is counted before the time filter is added, because the same query object is
    // reused. So totalCount covers the whole table, and leftCount covers only records at or before
    // this one's creation time.
    AVQuery<AVObject> totalQuery = AVQuery.getQuery(RankHelper.RANK_TABLE);

    int totalCount = totalQuery.count();

    totalQuery.whereLessThanOrEqualTo("time", RankHelper.getCreatedTime(object));

    int leftCount = totalQuery.count();

    // Integer arithmetic rounds down to whole tens: leftCount 37 of 100 gives 370/100 = 3, times
    // 10 is 30, so percent is 70.
    int percent = 100 - leftCount * 10 / totalCount * 10;

    if (percent <= 10) {
      spMananger.saveLastCheckScore("很遗憾，你垫底了，下次努力");
    } else {
      spMananger.saveLastCheckScore("你击败了全国" + percent + "%的同学，请再接再励");
    }
  }

  /**
   * Blocking lookup of the record among today's records, at most rankLimit of them. Returns its
   * 1-based rank, so the first record is rank 1, or -1 when the record is not found there.
   */
  int getRank(AVObject rank) throws AVException {
    AVQuery<AVObject> query = AVQuery.getQuery(RankHelper.RANK_TABLE);
    query.whereEqualTo("date", RankHelper.formatDate(checkInDate));
    query.setLimit(RankHelper.rankLimit);
    int index = ListUtils.indexOfObject(query.find(), rank);
    return index >= 0 ? ++index : -1;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.cockroach_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    updateView();
  }

  void updateView() {

    // A finished check-in is tested before the window, so the saved score stays visible even while
    // the window is open.
    if (hasCheckedInToday() && !checkInPending) {
      checkInButton.setEnabled(false);
      statusText.setText(spMananger.getLastCheckScore());
      statusText.setVisibility(View.VISIBLE);
    } else if (!RankHelper.isInCheckInWindow(new Date()) && !hasCheckedIn) {
      checkInButton.setEnabled(false);
      statusText.setText(R.string.you_dont_get_up);
      statusText.setVisibility(View.VISIBLE);
    } else {
      checkInButton.setEnabled(true);
      statusText.setVisibility(View.GONE);
      checkInButton.setOnClickListener(new NameClickListener(this));
    }
    // Refresh the state again after five seconds
    checkInButton.postDelayed(new UpdateCheckInRunnable(this), 5000);
  }

  public void setRefreshCallback(RefreshCallback refreshCallback) {
    this.refreshCallback = refreshCallback;
  }

  /**
   * Built with the injected context. The positive button saves a non-empty name and starts the
   * check-in.
   */
  void showNameDialog() {
    final EditText nameInput = new EditText(context);
    new AlertDialog.Builder(context)
        .setTitle("请输入姓名")
        .setIcon(android.R.drawable.ic_dialog_info)
        .setView(nameInput)
        .setPositiveButton("确定", new NameInputListener(this, nameInput))
        .setNegativeButton("取消", new DialogDismissListener(this)).show();
  }

  /**
   * True when DateUtil.daysBetween reports zero days between the last saved check-in time and now.
   */
  boolean hasCheckedInToday() {
    return DateUtil.daysBetween(spMananger.getLastCheckTime(), System.currentTimeMillis()) == 0;
  }

  void startCheckIn() {
    checkInPending = false;
    // A live progress dialog means a check-in thread is running. DismissProgressRunnable clears
    // it, so a second click meanwhile starts nothing.
    if (progressDialog == null) {
      showProgressAndStart();
    }
  }

  void showProgressAndStart() {
    progressDialog = new CountdownFragment();
    progressDialog.show(getChildFragmentManager(), "dialog");

    new Thread(checkInRunnable).start();
  }

  void refreshViewOnUi() {
    // Called from the worker thread, so the view update is posted to the UI thread; skipped when
    // no activity is injected.
    if (activity != null) {
      activity.runOnUiThread(new RefreshViewRunnable(this));
    }
  }

  void dismissProgress() {
    if (activity != null) {
      activity.runOnUiThread(new DismissProgressRunnable(this));
    }
  }

  /**
   * Blocking server call. It increments a counter on a fixed object and, with fetch-on-save, reads
   * back the update time. That gives a timestamp from the server rather than from the device
   * clock.
   */
  Date uploadCheckIn() throws AVException {
    AVQuery<AVObject> query = new AVQuery<AVObject>("time");
    AVObject timeCounter = query.get("536afe5ae4b033814b2fc6cb");
    timeCounter.increment("count");
    timeCounter.setFetchWhenSave(true);
    timeCounter.save();
    return timeCounter.getUpdatedAt();
  }

  AVObject saveCheckIn() throws AVException {
    AVObject rank = new AVObject(RankHelper.RANK_TABLE);
    rank.put("username", spMananger.getUsername());
    rank.put("imei", spMananger.getImei());
    rank.put("date", RankHelper.formatDate(checkInDate));
    rank.put("time", RankHelper.formatTime(checkInDate));
    rank.setFetchWhenSave(true);
    rank.save();
    // Saving the server creation time makes hasCheckedInToday true for the rest of that day.
    spMananger.saveLastCheckTime(rank.getCreatedAt().getTime());

    // Lets the leaderboard reload; this runs on the worker thread.
    if (refreshCallback != null) {
      refreshCallback.refresh();
    }

    return rank;
  }
}
