/*
 * Result handler for loadRanks. On success it refills rankList in place, so the adapter sees the
 * new rows, and then notifies it. On error it only logs and leaves the current list.
 */
package me.lannono.gk.countdown.sprint;

import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import java.util.List;

class RankFindCallback extends FindCallback<AVObject> {
  final LeaderboardFragment fragment;

  RankFindCallback(LeaderboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void done(List<AVObject> list, AVException e) {
    if (e == null) {
      fragment.rankList.clear();
      for (AVObject rank : list) {
        fragment.rankList.add(new RankEntry(rank));
      }
      fragment.adapter.notifyDataSetChanged();
      Log.d("成功", "查询到" + list.size() + " 条符合条件的数据");
    } else {
      Log.d("失败", "查询错误: " + e.getMessage());
    }
  }
}
