/*
 * Shows one welcome, its title and author, over a randomly chosen background. On view creation,
 * loadWelcome picks the background and the welcome, stores that welcome as current in
 * WelcomeManager and broadcasts a widget update. The views are then filled from the stored
 * welcome. getLayoutPositions reports view positions, which the main page passes on to the welcome
 * screen.
 */
package me.lannono.gk.countdown.ui.countdown;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.helper.BackgroundManager;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.helper.WelcomeManager;
import me.lannono.gk.countdown.entity.WelcomeClass;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class WelcomeFragment extends RoboFragment {

  @InjectView(R.id.welcome_title)
  TextView titleView;
  @InjectView(R.id.welcome_author)
  TextView authorView;
  @InjectExtra(value = "welcome_class", optional = true)
  WelcomeClass welcomeClass;
  @InjectView(R.id.welcome_layout)
  View rootView;
  @Inject
  BackgroundManager bgManager;
  @Inject
  PreferencesManager spManager;
  @Inject
  WelcomeManager welcomeTextManager;


  /**
   * Keys are view ids. The title value adds its top padding so it points at the text rather than
   * the view edge: a top of 40 with padding 8 gives 48.
   */
  @SuppressLint("UseSparseArrays")
  public Map<Integer, Integer> getLayoutPositions() {
    Map<Integer, Integer> values = new HashMap<Integer, Integer>();
    values.put(R.id.title, titleView.getTop() + titleView.getPaddingTop());
    values.put(R.id.author, authorView.getTop());
    // The background entry uses this fragment's root view top.
    values.put(R.id.background_view, getView().getTop());
    return values;
  }

  public WelcomeClass getWelcomeClass() {
    return welcomeTextManager.getCurrentWelcome();
  }

  void loadWelcome() {
    bgManager.setBackground(bgManager.pickRandomBackground());
    // A welcome_class extra wins over a random pick, but on first open the default welcome
    // replaces either.
    if (welcomeClass == null) {
      welcomeClass = welcomeTextManager.pickRandomWelcome();
    }
    if (spManager.isFirstOpen()) {
      welcomeClass = welcomeTextManager.getDefaultWelcome();
    }
    getActivity().sendBroadcast(new Intent("me.lannono.gk.countdown.WIDGET_UPDATE"));
    welcomeTextManager.setCurrentWelcome(welcomeClass);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.welcome_main_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadWelcome();
    rootView.setBackgroundResource(bgManager.getBackground());
    // Read back from the manager so the shown text is exactly what loadWelcome stored as current.
    welcomeClass = welcomeTextManager.getCurrentWelcome();
    titleView.setText(welcomeClass.title);
    authorView.setText(welcomeClass.author);
  }
}
