/*
 * Shows a number as a row of digit images inside an inflated layout. The attribute constructor
 * reads the width and starting number, inflates the layout, then builds the digit views and sets
 * their images. setNumber repeats those last two steps. Child views must be resized before images
 * are assigned, because updateDigits only walks the children that exist.
 */
package me.lannono.gk.countdown.view;

import common.android.util.tools.DpUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.lannono.gk.countdown.R;

import roboguice.inject.InjectView;

public class TimerView extends LinearLayout {

	private int digitCount;
	private String number;

	@InjectView(R.id.timer_digits)
	private LinearLayout digitsLayout;

	public TimerView(Context context) {
		super(context);
		init(context);
	}

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		init(context);
		updateDigitViews();
		updateDigits();
	}

	/**
	 * Sets the number to be displayed. If the number is less than the
	 * specified sizing, zeroes will be padded in front.
	 * @param number - the number to be displayed.
	 */
	public void setNumber(String number) {
		this.number = number;
		updateDigitViews();
		updateDigits();
	}

	public void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.timerview, this, true);
		// Falls back to a manual lookup when the injected field was not filled in.
		if (digitsLayout == null) {
			digitsLayout = (LinearLayout) findViewById(R.id.timer_digits);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	public static int getDigitDrawable(Context context, String digit) {
		// Looks up a drawable named "num_" plus the digit; getIdentifier returns 0 if there is
		// none.
		return context.getResources().getIdentifier("num_" + digit, "drawable", context.getPackageName());
	}

	private void updateDigitViews() {
		// A digitCount of 0 makes the width follow the number's length; digitCount 4 with "7"
		// gives four views.
		int len = (digitCount == 0 ? number.length() : digitCount);
		int childCount = digitsLayout.getChildCount();
		if (childCount > len) {
			for (int i = 0; i < childCount - len; i++) {
				// Removes from the front, so surplus positions vanish on the left.
				digitsLayout.removeViewAt(0);
			}
			updateMargins();
		} else if (childCount < len) {
			for (int i = 0; i < len - childCount; i++) {
				ImageView digitView = createDigitView();
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// Weight 1 shares the row's width equally among digits.
				layoutParams.weight = 1;
				digitsLayout.addView(digitView, layoutParams);
			}
			updateMargins();
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerViewAttr);
		// Index 0 is the fixed digit count (default 0) and index 1 is the starting number.
		digitCount = a.getInt(0, 0);
		number = a.getString(1);
		if (number == null) {
			number = "0";
		}
		a.recycle();
	}

	private void updateMargins() {
		int count = digitsLayout.getChildCount();
		// Sets a 2dp gap on each side of every digit.
		int margin = DpUtil.dpToPx(getContext(), 2.0);
		for (int i = 0; i < count; i++) {
			((LinearLayout.LayoutParams) digitsLayout.getChildAt(i).getLayoutParams()).rightMargin = margin;
			((LinearLayout.LayoutParams) digitsLayout.getChildAt(i).getLayoutParams()).leftMargin = margin;
		}
	}

	private void updateDigits() {
		int childCount = digitsLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			String value = "0";
			// Right-aligns the number. With 4 children and "42", positions 2 and 3 show 4 and 2,
			// and the rest show 0. With 2 children and "123", only "23" shows.
			int timeIndex = i - (childCount - number.length());
			if (timeIndex >= 0 && number.length() > timeIndex) {
				value = String.valueOf(number.charAt(timeIndex));
			}
			((ImageView) digitsLayout.getChildAt(i)).setImageResource(getDigitDrawable(getContext(), value));
		}
	}

	private ImageView createDigitView() {
		ImageView img = new ImageView(getContext());
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return img;
	}

}
