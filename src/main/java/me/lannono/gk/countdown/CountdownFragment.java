/*
 * A full-screen dialog fragment with no title bar that shows the fragment_countdown layout.
 */
package me.lannono.gk.countdown;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CountdownFragment extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run before the dialog is created, which is why it sits in onCreate and
		// not in onCreateView.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the dialog attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_countdown, container, false);
	}
}
