/*
 * Supplies the pager's pages: position 0 is a new MainFragment, and any other position is a new
 * SprintFragment.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import lib.common.android.util.VersionUtils;
import me.lannono.gk.countdown.sprint.SprintFragment;

import roboguice.fragment.RoboFragment;

class CountdownPagerAdapter extends FragmentPagerAdapter {

  final CountdownActivity activity;
  public CountdownPagerAdapter(CountdownActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    RoboFragment fragment;
    switch (position) {
    case 0:
      fragment = new MainFragment();
      break;
    default:
      fragment = new SprintFragment();
      break;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // Two pages from API level 9 onward, otherwise one, so older platforms never reach the sprint
    // page.
    return VersionUtils.isSdkAtLeast(9) ? CountdownActivity.TAB_TITLES.length : 1;
  }
  
  @Override
  public CharSequence getPageTitle(int position) {
    // The modulo keeps any position within the titles; with two titles, position 2 maps back to
    // the first.
    return CountdownActivity.TAB_TITLES[position % CountdownActivity.TAB_TITLES.length];
  }
}
