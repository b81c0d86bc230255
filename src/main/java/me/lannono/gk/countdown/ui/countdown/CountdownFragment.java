/*
 * Shows the exam year line, the days-left timer and a button leading to the sprint page, and
 * redraws them whenever a year-update broadcast arrives. The receiver is created with the
 * fragment, registered once the view exists and unregistered when the view is destroyed. As a
 * result, broadcast refreshes only run while the views are present.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;

import lib.common.android.util.VersionUtils;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.CountdownCalculator;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.view.TimerView;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class CountdownFragment extends RoboFragment {
  @InjectView(R.id.day_text)
  TextView dayText;
  @InjectView(R.id.timer)
  TimerView timer;
  @InjectView(R.id.sprint_btn)
  ImageView sprintButton;
  @Inject
  CountdownCalculator countdownService;
  @Inject
  PreferencesManager spManager;
  BroadcastReceiver updateReceiver;

  public CountdownFragment() {
    // Built in the constructor so that the same receiver instance is registered and later
    // unregistered.
    updateReceiver = new CountdownReceiver(this);
  }

  void refresh() {
    int examYear = spManager.getStoredExamYear();
    String day = getResources().getString(R.string.gao_kao_day , examYear);
    dayText.setText(day);
    // The days count is read from CountdownCalculator at refresh time and shown as text.
    timer.setNumber(String.valueOf(countdownService.getDaysLeft()));
    sprintButton.setOnClickListener(new CountdownClickListener(this));
    // Below API level 9 the button is hidden, matching the pager adapter, which offers only the
    // countdown page there.
    if (!VersionUtils.isSdkAtLeast(9)) {
      sprintButton.setVisibility(View.GONE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.countdown_main_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated so the injected views are set before refresh touches them.
    refresh();
    getActivity().registerReceiver(updateReceiver, new IntentFilter("me.lannono.gk.countdown.YEAR_UPDATE"));
  }

  @Override
  public void onDestroyView() {
    getActivity().unregisterReceiver(updateReceiver);
    super.onDestroyView();
  }

}
