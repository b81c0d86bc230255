/*
 * Shows welcome content (title, author, text and a version footer) over a background, with its
 * behavior chosen by the controller_type extra. onCreate fills the views and arms a one-shot
 * layout hook that reveals the background and may animate in. It also schedules the auto-hide,
 * hides the action bar for AnimateIn, and arranges share setup either after the first layout or
 * after the entrance animation. WelcomeAnimator, injected as animateHelper, works on the same
 * views. In the non-Normal modes, back press and auto-hide go through its exit animation, whose
 * end finishes this activity.
 */
package me.lannono.gk.countdown.ui.welcome;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.android.custom.actionbar.ShareActionProvider;
import com.google.inject.Inject;
import com.umeng.analytics.MobclickAgent;

import common.android.util.tools.AppInfoUtils;

import me.lannono.gk.countdown.BaseActivity;
import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;
import me.lannono.gk.countdown.helper.BackgroundManager;
import me.lannono.gk.countdown.helper.PreferencesManager;
import me.lannono.gk.countdown.helper.ShareHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@SuppressWarnings("deprecation")
@ContentView(R.layout.welcome_activity)
public class WelcomeActivity extends BaseActivity {

	@Inject
	PreferencesManager spMananger;

	@InjectView(R.id.background_view)
	View backgroundView;

	@InjectView(R.id.title)
	TextView titleText;

	@InjectView(R.id.author)
	TextView authorText;

	@InjectView(R.id.content)
	TextView contentText;

	@InjectView(R.id.footer)
	TextView footerText;

	@Inject
	BackgroundManager bgManager;

	/**
	 * Zero, the default when the extra is absent, makes bindContent fall back to
	 * bgManager.getBackground().
	 */
	@InjectExtra(value = "bg_resource", optional = true)
	int backgroundResource;

	@InjectExtra(value = "controller_type", optional = true)
	ControllerType controllerType = ControllerType.Normal;

	@InjectExtra(value = "welcome_class")
	WelcomeClass welcomeClass;

	/**
	 * Milliseconds before AutoHide animates out; zero or a negative value disables the timer.
	 */
	@InjectExtra(value = "auto_hide_time", optional = true)
	int autoHideDelay = 3000;

	@Inject
	WelcomeAnimator animateHelper;

	/**
	 * Null until onCreateOptionsMenu runs; ShareRunnable checks for that.
	 */
	ShareActionProvider shareActionProvider;

	@Inject
	ShareHelper snsShareManager;

	void startEntryAnimation() {
		// Outside AnimateIn, sharing is set up 100 ms after the first layout; in AnimateIn, the
		// callback defers it until the entrance set ends.
		if (controllerType != ControllerType.AnimateIn) {
			backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ShareLayoutListener(this));
		} else {
			animateHelper.setCallback(new ShareAfterAnimation(this));
		}
	}

	/**
	 * For title T and author A, the format argument is T——A.
	 */
	String buildShareText() {
		return this.getResources().getString(R.string.share_text,
				welcomeClass.title + "——" + welcomeClass.author);
	}

	@Override
	public void finish() {
		super.finish();
		// Zero enter and exit animations suppress the window transition when this activity closes.
		overridePendingTransition(0, 0);
	}

	void bindContent() {
		if (backgroundResource == 0) {
			backgroundResource = bgManager.getBackground();
		}
		backgroundView.setBackgroundResource(backgroundResource);
		titleText.setText(welcomeClass.title);

		authorText.setText(welcomeClass.author);

		contentText.setText(welcomeClass.content);

		footerText.setText(this.getString(R.string.advertisement_footer,
				AppInfoUtils.getVersionName(this)));
	}

	void setupContentLayoutListener() {
		View contentView = this.findViewById(android.R.id.content);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ContentLayoutListener(this, contentView));
	}

	void playEnterAnimation() {
		if (controllerType == ControllerType.AnimateIn) {
			animateHelper.animateIn();
		}
	}

	/**
	 * Returns true for AnimateIn and AutoHide even when animateOut ignores the call because an
	 * animation is running, so back press is consumed in those modes; the activity closes when the
	 * exit animation ends.
	 */
	boolean hideAnimatedIfShown() {
		boolean shown = false;
		if (controllerType != ControllerType.Normal) {
			animateHelper.animateOut();
			shown = true;
		}
		return shown;
	}

	void scheduleAutoHide() {
		if (controllerType == ControllerType.AutoHide && autoHideDelay > 0) {
			backgroundView.postDelayed(new AutoHideRunnable(this),
					autoHideDelay);
		}
	}

	/**
	 * After the entrance animation ends, setInteractionLocked(false) makes the action bar visible
	 * again.
	 */
	void hideActionBarIfAnimated() {
		if (controllerType == ControllerType.AnimateIn) {
			animateHelper.hideActionBar();
		}
	}

	@Override
	public void onBackPressed() {
		if (!hideAnimatedIfShown()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "enter_welcome_view");

		bindContent();
		setupContentLayoutListener();
		scheduleAutoHide();
		hideActionBarIfAnimated();
		startEntryAnimation();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_action_menu, menu);
		// The provider is assigned here and later read by ShareRunnable and ShareAfterAnimation.
		shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu
				.findItem(R.id.menu_item_share));
		shareActionProvider.setShareHistoryFileName("welcome_share_history.xml");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
