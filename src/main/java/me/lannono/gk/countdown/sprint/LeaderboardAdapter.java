/*
 * Feeds a list the fragment's rank list, capped by the fragment's item limit. It builds one row
 * per position, showing the 1-based rank, the username and the time.
 */
package me.lannono.gk.countdown.sprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lib.common.android.util.ErrorLogger;
import me.lannono.gk.countdown.R;

class LeaderboardAdapter extends BaseAdapter {

  final LeaderboardFragment fragment;

  LeaderboardAdapter(LeaderboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getCount() {
    int size = fragment.rankList.size();
    // A limit of zero or below means no cap: 25 entries with a limit of 10 give 10 rows, and with
    // a limit of 0 they give 25.
    return fragment.itemLimit > 0 ? Math.min(size, fragment.itemLimit) : size;
  }

  @Override
  public Object getItem(int position) {
    return fragment.rankList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports the same id, 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_item, parent, false);
    try {
      RankEntry entry = (RankEntry) getItem(position);
      TextView rankTextView = (TextView) view.findViewById(R.id.rank_text);
      // The rank is the position plus one, so the first row reads TOP 1.
      rankTextView.setText("TOP " + String.valueOf(position + 1));

      TextView nameTextView = (TextView) view.findViewById(R.id.name_text);
      nameTextView.setText(entry.username);
      TextView timeTextView = (TextView) view.findViewById(R.id.time_text);
      timeTextView.setText(entry.time);
      
    } catch (Exception e) {
      // Any failure while filling the row is logged and the partly filled row is still returned,
      // so one bad entry does not stop the list.
      ErrorLogger.logException(e);
    }

    return view;
  }
}
