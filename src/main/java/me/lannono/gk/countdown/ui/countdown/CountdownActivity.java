/*
 * Hosts a ViewPager holding the countdown page and, where supported, the sprint page. Analytics
 * session tracking runs in onResume and onPause.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

import me.lannono.gk.countdown.BaseActivity;
import me.lannono.gk.countdown.R;

import roboguice.inject.InjectView;

public class CountdownActivity extends BaseActivity {

  @InjectView(R.id.pager)
  ViewPager pager;

  /**
   * These titles label the pages; their count also sets how many pages the pager adapter offers
   * from API level 9 onward.
   */
  static final String [] TAB_TITLES = {"倒计时", "早起冲刺"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.countdown_activity_main);
    CountdownPagerAdapter adapter = new CountdownPagerAdapter(this, getSupportFragmentManager());
    pager.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  public void showSprint() {
    // Page 1 is the sprint page, as the adapter's getItem defines.
    pager.setCurrentItem(1, true);
  }

  @Override
  public void onBackPressed() {
    // Back on the sprint page returns to page 0 instead of leaving the activity.
    if (pager.getCurrentItem() == 1) {
      pager.setCurrentItem(0);
    } else {
      super.onBackPressed();
    }
  }
}
