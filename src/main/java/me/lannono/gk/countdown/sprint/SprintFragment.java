/*
 * Hosts the sprint page, which holds a leaderboard and a check-in child fragment; the check-in
 * fragment is handed the leaderboard's refresh callback. A share menu item gets text that depends
 * on whether the user checked in today. That text is attached once, only after the options menu
 * has supplied the share provider and the view's first global layout has happened. Whichever of
 * onCreateOptionsMenu or SprintLayoutListener comes second calls shareToSns and sets shareDone. A
 * second menu item opens a configured sprint URL in a browser.
 */
package me.lannono.gk.countdown.sprint;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.a.f;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.android.custom.actionbar.ShareActionProvider;
import com.google.inject.Inject;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import lib.common.android.util.ErrorLogger;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.BackgroundManager;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.helper.ShareHelper;
import me.lannono.gk.countdown.helper.WelcomeRepository;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectFragment;

public class SprintFragment extends RoboFragment {

  @InjectFragment(R.id.leaderboard)
  LeaderboardFragment leaderboard;
  @InjectFragment(R.id.check_in)
  CheckInFragment checkIn;
  @Inject
  f activity;
  @Inject
  WelcomeRepository umConfigParamManager;
  @Inject
  PreferencesManager spMananger;
  @Inject
  ShareHelper snsShareManager;
  /**
   * Null until onCreateOptionsMenu runs.
   */
  ShareActionProvider shareProvider;
  /**
   * Set once sharing has been wired, so the menu and the layout callback do not both do it.
   */
  boolean shareDone;
  /**
   * Set by SprintLayoutListener after the view's first global layout.
   */
  boolean layoutReady;
  @Inject
  BackgroundManager bgColorManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    setHasOptionsMenu(true);
    View view = inflater.inflate(R.layout.sprint_main_fragment, container, false);
    view.setBackgroundResource(R.drawable.theme_bg_3);
    ViewTreeObserver observer = view.getViewTreeObserver();
    // The listener removes itself on its first call, so this side triggers share setup at most
    // once.
    observer.addOnGlobalLayoutListener(new SprintLayoutListener(this, view));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must follow super.onViewCreated, which performs the injection that fills checkIn and
    // leaderboard.
    checkIn.setRefreshCallback(leaderboard.getRefreshCallback());
  }

  private String buildShareText() {
    String message = "";
    // After a check-in today, the stored score text is rewritten by literal phrase substitutions
    // and given a leaderboard link built from the URL-encoded username. The result fills the
    // i_restruggled_sprint template; otherwise a fixed motto fills let_me_sprint.
    if (checkIn.hasCheckedInToday()) {
      String score = spMananger.getLastCheckScore()
          .replaceAll("你", "我")
          .replaceAll("进入", "进入了早起")
          .replaceAll("请", "")
          .replaceAll("恭喜", "我");
      String username = "";
      try {
        // If encoding fails, the username stays empty and the link ends with an empty name
        // parameter.
        username = URLEncoder.encode(spMananger.getUsername(), "UTF-8");
      } catch (Exception e) {
        ErrorLogger.logException(e);
      }
      String url = "http://countdown.example/leaderboard?name=" + username;
      score = score + "。排行榜戳链接=>" + url;
      message = getResources().getString(R.string.i_restruggled_sprint, score);
    } else {
      message = getResources().getString(R.string.let_me_sprint, "坚持早起，决不懈怠。");
    }
    return message;
  }

  final void shareToSns() {
    // Without a view there is nothing to attach the provider to, so this returns early; the
    // callers still set shareDone afterwards.
    if (getView() == null) {
      return;
    }
    String shareText = buildShareText();
    snsShareManager.setupShareProvider(shareProvider, shareText, getView());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.sprint_main_menu, menu);
    MenuItem item = menu.findItem(R.id.share);
    shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
    // Covers the case where layout finished before the menu was built.
    if (!shareDone && layoutReady) {
      shareToSns();
      shareDone = true;
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.sprint_fetch_rank: 
        MobclickAgent.onEvent(getActivity(), "open_jiayouzhan");
        // The URL is read at tap time. If no activity can view it, the error is logged and a toast
        // shows a fallback address.
        Uri uri = Uri.parse(umConfigParamManager.getSprintUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
          startActivity(intent);
        } catch (Exception e) {
          ErrorLogger.logException(e);
          Toast.makeText(getActivity(), "抱歉，无法打开浏览器。请直接访问http://portal.countdown.example", Toast.LENGTH_LONG).show();
        }
        break;
    }
    // Super's result is returned even for the item handled above.
    return super.onOptionsItemSelected(item);
  }

}
