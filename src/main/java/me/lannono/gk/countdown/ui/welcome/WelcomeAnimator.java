/*
 * Slides the welcome views by translationY from positions given in the values extra back to their
 * laid-out place, and fades the content in. animateIn plays the whole set together; when it ends,
 * ExitListener unlocks interaction and calls the callback. animateOut starts each child separately
 * with EntranceListener on the first, which finishes the activity. The animating flag turns a
 * second start request into a no-op until a sequence clears it. While locked, background taps are
 * ignored and the action bar is hidden.
 */
package me.lannono.gk.countdown.ui.welcome;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import common.android.util.tools.DpUtil;
import lib.common.android.util.VersionUtils;

import java.util.Map;

import me.lannono.gk.countdown.R;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class WelcomeAnimator {

	@Inject
	Activity activity;

	@Inject
	Resources resources;

	/**
	 * Keyed by view id; it must hold entries for the background_view, title and author ids, which
	 * buildEntranceAnimator reads.
	 */
	@InjectExtra(value = "values", optional = true)
	Map<Integer, Integer> valuesMap;

	@InjectView(R.id.background_view)
	View backgroundView;

	@InjectView(R.id.content)
	TextView contentView;

	@InjectView(R.id.title)
	TextView titleView;

	@InjectView(R.id.author)
	TextView authorView;

	@Inject
	public WelcomeAnimator() {
	}

	boolean animating;

	// Distance from the view's laid-out position to its start position in
	// valuesMap.
	private int computeOffset(View v) {
		int top = v.getTop();
		// For example, top 200, paddingTop 10 and a stored value of 50 give an offset of 160, so
		// the view starts 160 px above and slides down to 0.
		int offset = top + v.getPaddingTop()
				- valuesMap.get(v.getId());
		return -offset;
	}

	private void postVisibility(final int visibility) {
		// The Handler binds to the calling thread's looper, so this must be called on the UI
		// thread because the posted runnable touches views.
		Handler handler = new Handler();
		handler.postDelayed(new VisibilityRunnable(this, visibility), 100L);
	}

	private void runStaggered(AnimatorSet bouncer) {
		// Children are started one by one rather than through the set, so set-level listeners
		// never fire; the cast holds because buildEntranceAnimator adds only ObjectAnimators.
		for (int i = 0; i < bouncer.getChildAnimations().size(); i++) {
			ObjectAnimator animator = (ObjectAnimator) bouncer.getChildAnimations().get(i);
			if (i == 0) {
				animator.addListener(new EntranceListener(this));
			}
			animator.start();
		}
	}

	void setInteractionLocked(boolean locked) {
		if (locked) {
			animating = true;
			backgroundView.setOnClickListener(null);
			postVisibility(View.GONE);
		} else {
			animating = false;
			backgroundView.setOnClickListener(clickListener);
			postVisibility(View.VISIBLE);
		}
	}

	private void runSequential(AnimatorSet bouncer) {
		bouncer.addListener(new ExitListener(this));
		bouncer.start();
	}

	private void startAnimation(boolean entering) {
		if (!animating) {
			// Set before building so re-entry is blocked at once; the lock listeners set it true
			// again, and the end listeners clear it.
			animating = true;
			AnimatorSet bouncer = buildEntranceAnimator();
			if (!entering) {
				runStaggered(bouncer);
			} else {
				runSequential(bouncer);
			}
		}
	}

	private AnimatorSet buildEntranceAnimator() {
		ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(backgroundView,
				"translationY", valuesMap.get(R.id.background_view), 0);

		ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleView,
				"translationY", computeOffset(titleView), 0);

		// Content always starts 120 dp above its place, independent of valuesMap.
		ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(contentView,
				"translationY", -DpUtil.dpToPx(activity, 120.0), 0);

		ObjectAnimator authorAnimator = ObjectAnimator.ofFloat(authorView,
				"translationY", computeOffset(authorView), 0);

		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(contentView,
				"alpha", 0, 1);
		fadeAnimator.setInterpolator(new AccelerateInterpolator());

		AnimatorSet bouncer = new AnimatorSet();
		bouncer.playTogether(bgAnimator, titleAnimator, contentAnimator, authorAnimator,
				fadeAnimator);
		return bouncer;

	}

	public View getActionBarView() {
		// Cached after the first lookup. On API 11+, the platform's action_bar_container id is
		// resolved by name; below that, the app's own id is used. The result is null if no such
		// view exists.
		if (actionBarView == null) {
			final View decorView = activity.getWindow().getDecorView();

			if (VersionUtils.isSdkAtLeast(11)) {
				int actionbarId = resources.getIdentifier(
						"action_bar_container", "id", "android");
				actionBarView = decorView.findViewById(actionbarId);
			} else {
				actionBarView = decorView.findViewById(R.id.action_bar_container);
			}
		}
		return actionBarView;
	}

	View actionBarView;
	AnimationCallback callback;

	View.OnClickListener clickListener = new AnimatorClickListener(this);

	public void setCallback(AnimationCallback callback) {
		this.callback = callback;
	}

	public void animateIn() {
		startAnimation(true);
	}

	public void animateOut() {
		startAnimation(false);
	}

	public void hideActionBar() {
		getActionBarView().setVisibility(View.GONE);
	}
}
