/*
 * Drives the countdown main page. On view creation it starts analytics, update, feedback and push
 * services, schedules alarms and hooks layout and click listeners onto the welcome child fragment;
 * it then runs housekeeping such as the shortcut and time-zone checks. Random share text is wired
 * to the provider once both the menu and the first welcome layout exist, through the same
 * handshake as the sprint page via MainLayoutListener. That layout pass also stores the welcome
 * positions in savedValues, which gate welcome clicks and travel with welcome launches. A
 * year-update broadcast, received between attach and detach, reschedules alarms and rebuilds the
 * share text.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.android.custom.actionbar.ShareActionProvider;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.google.inject.Inject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

import lib.common.android.util.AppShortcutUtil;
import lib.common.android.util.ErrorLogger;
import lib.common.android.util.VersionUtils;
import me.lannono.gk.countdown.AlarmReceiver;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.CountdownCalculator;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.helper.ShareHelper;
import me.lannono.gk.countdown.helper.TimeZoneChecker;
import me.lannono.gk.countdown.helper.WelcomeManager;
import me.lannono.gk.countdown.helper.WelcomeRepository;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.ui.setting.SettingsActivity;
import me.lannono.gk.countdown.ui.welcome.ControllerType;
import me.lannono.gk.countdown.ui.welcome.WelcomeActivity;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

public class MainFragment extends RoboFragment {
  @Inject
  WelcomeManager welcomeTextManager;
  @InjectFragment(R.id.welcome_fragment)
  WelcomeFragment welcomeFragment;
  @Inject
  ShareHelper snsShareManager;
  @Inject
  Activity activity;
  /**
   * Null until onCreateOptionsMenu runs.
   */
  ShareActionProvider shareProvider;
  @Inject
  WelcomeRepository umConfigParamManager;
  @Inject
  PreferencesManager spManager;
  @Inject
  CountdownCalculator countdownService;
  /**
   * Registered in onAttach and unregistered in onDetach.
   */
  BroadcastReceiver receiver = new MainReceiver(this);
  @Inject
  Context context;
  @InjectView(R.id.share_content)
  View contentView;
  @Inject
  TimeZoneChecker timeVerify;
  /**
   * Welcome view positions captured after the first layout. It is null before then, so welcome
   * clicks do nothing until it is set.
   */
  Map<Integer, Integer> savedValues;
  @InjectExtra(value = "welcome_class", optional = true)
  WelcomeClass welcomeClass;
  /**
   * Set once sharing has been wired, so the menu and MainLayoutListener do not both do it.
   */
  boolean shareDone;
  /**
   * Set by MainLayoutListener after the welcome view's first layout.
   */
  boolean layoutReady;

  final void share() {
    // Rebuilds the text and reattaches it each call, so a year-update broadcast can refresh it.
    String shareText = buildShareText();
    snsShareManager.setupShareProvider(shareProvider, shareText, contentView);
  }

  private String buildShareText() {
    final String[] textList = getResources().getStringArray(R.array.share_text_list);
    Random random = new Random();
    // Each call picks a template at random; the array must be non-empty, because nextInt(0)
    // throws.
    int index = random.nextInt(textList.length);
    // Templates receive the exam year first and the days left, as a string, second.
    return String.format(textList[index], spManager.getStoredExamYear(), String.valueOf(countdownService.getDaysLeft()));
  }

  void createShortcut() {
    // Adds the home-screen shortcut once. It is skipped when already recorded, when a shortcut
    // already exists, or on one device brand; the flag is saved after adding.
    if (!spManager.isShortcutCreated() && !AppShortcutUtil.hasShortcut(context)
        && !"Xiaomi".equalsIgnoreCase(Build.BRAND)) {
      AppShortcutUtil.addShortcut(context, CountdownActivity.class, R.drawable.icon);
      spManager.saveShortcutCreated(true);
    }
  }

  void showWelcome(boolean setAlphaOnGlobalLayout) {
    // Uses the welcome that the welcome fragment's manager currently holds.
    startWelcome(setAlphaOnGlobalLayout, welcomeFragment.getWelcomeClass());
  }

  void startWelcome(boolean ownerAnimation, WelcomeClass welcome) {
    Intent intent = new Intent(context, WelcomeActivity.class);
    // True makes the welcome screen animate in. False makes it auto-hide after the host intent's
    // auto_hide_time extra, which defaults to 3000.
    if (ownerAnimation) {
      intent.putExtra("controller_type", ControllerType.AnimateIn);
    } else {
      intent.putExtra("controller_type", ControllerType.AutoHide);
      intent.putExtra("auto_hide_time", activity.getIntent().getIntExtra("auto_hide_time", 3000));
    }
    intent.putExtra("welcome_class", welcome);
    // Positions are attached only once the first layout has recorded them.
    if (savedValues != null) {
      intent.putExtra("values", (Serializable) savedValues);
    }
    startActivity(intent);
    // Passing 0, 0 suppresses the activity transition animation.
    activity.overridePendingTransition(0, 0);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.main_menu, menu);
    MenuItem item = menu.findItem(R.id.share);
    shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
    // Covers the case where layout finished before the menu was built.
    if (!shareDone && layoutReady) {
      share();
      shareDone = true;
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the feedback and view_others items report handled; the others, including those that
    // start activities, fall through to super.
    boolean handled = false;
    switch (item.getItemId()) {
      case R.id.feedback:
        FeedbackAgent agent = new FeedbackAgent(context);
        agent.f();
        handled = true;
        break;
      case R.id.fetch_rank:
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
      case R.id.open_widget_help:
        MobclickAgent.onEvent(getActivity(), "open_widget_help");
        uri = Uri.parse("http://help.widget.example/post/widget-help");
        intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
          startActivity(intent);
        } catch (Exception e) {
          ErrorLogger.logException(e);
          Toast.makeText(getActivity(), "抱歉，无法打开浏览器。请直接访问http://help.widget.example", Toast.LENGTH_LONG).show();
        }
        break;
      case R.id.settings:
        startActivity(new Intent(context, SettingsActivity.class));
        break;
      case R.id.view_others:
        // Opens the welcome screen, animating in, with an alternate welcome.
        startWelcome(true, welcomeTextManager.getAlternateWelcome());
        handled = true;
        break;
      default:
        break;
    }
    return handled ? true : super.onOptionsItemSelected(item);
  }

  void initServices() {
    // All service setup sits in one try that also catches Error, so a failing library call is
    // logged instead of crashing view creation; steps after the failure are skipped.
    try {
      MobclickAgent.c(context);

      UmengUpdateAgent.a(true);
      UmengUpdateAgent.b(true);
      UmengUpdateAgent.a(context);
      UmengUpdateAgent.a((com.umeng.update.e) null);
      MobclickAgent.onEvent(context, "enter_countdown_view");
      new FeedbackAgent(context).c();
      
      // Push setup runs only from API level 9.
      if (VersionUtils.isSdkAtLeast(9)) {
        PushService.setDefaultPushCallback(context, activity.getClass());
        // Subscribes to a global channel and to one named after the stored exam year, then drops
        // the public channel. A failure here is logged without skipping the installation save
        // below.
        try {
          PushService.subscribe(context, "global", activity.getClass());
          PushService.subscribe(context, String.valueOf(spManager.getStoredExamYear()), activity.getClass());
          PushService.unsubscribe(context, "public");
        } catch (Exception e) {
          ErrorLogger.logException(e);
        }
        AVInstallation.getCurrentInstallation().saveInBackground();
      }
    } catch (Exception e) {
      ErrorLogger.logException(e);
    } catch (Error error) {
      ErrorLogger.logMessage(error.getLocalizedMessage());
    }
  }

  void setupShareOnLayout() {
    // Attached to the welcome view; MainLayoutListener removes itself after the first pass.
    ViewTreeObserver observer = welcomeFragment.getView().getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new MainLayoutListener(this));
  }

  void setupAutoHide() {
    // The auto-hide welcome is scheduled only on first open or when a welcome_class extra arrived.
    if (shouldShowWelcome()) {
      ViewTreeObserver observer = welcomeFragment.getView().getViewTreeObserver();
      observer.addOnGlobalLayoutListener(new AutoHideListener(this));
    }
  }

  void setupWelcomeClick() {
    View view = welcomeFragment.getView();
    view.setOnClickListener(new WelcomeClickListener(this));
  }

  boolean shouldShowWelcome() {
    return spManager.isFirstOpen() || welcomeClass != null;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    activity.registerReceiver(receiver, new IntentFilter("me.lannono.gk.countdown.YEAR_UPDATE"));
  }

  @Override
  public void onDetach() {
    super.onDetach();
    context.unregisterReceiver(receiver);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Enables the options menu, so onCreateOptionsMenu gets to supply the share provider.
    setHasOptionsMenu(true);
    return inflater.inflate(R.layout.countdown_main_view, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initServices();

    // Alarms are scheduled on every view creation and again on each year-update broadcast.
    AlarmReceiver.scheduleAll(context);

    // These three calls dereference the welcome fragment's view, so it must exist by this point.
    setupShareOnLayout();

    setupAutoHide();
    setupWelcomeClick();

    // Updaters
    welcomeTextManager.reloadWelcomeCache();

    spManager.updateLastOpenTime();
    createShortcut();
    timeVerify.checkTimeZone();
  }
}
