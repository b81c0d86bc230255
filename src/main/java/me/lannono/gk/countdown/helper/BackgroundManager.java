/*
 * Holds one process-wide background drawable id. The first time one is asked for, it is picked at
 * random from the background_imgs array resource. The resource ids are read into an int array once
 * and reused for every later random pick.
 */
package me.lannono.gk.countdown.helper;

import android.app.Application;
import android.content.res.TypedArray;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Random;

import me.lannono.gk.countdown.R;

@Singleton
public class BackgroundManager {
	@Inject Application application;
	/**
	 * Zero means no background has been chosen yet, and getBackground treats it as unset.
	 */
	int currentBackground;
	int[] backgroundIds;
	
	@Inject
	public BackgroundManager() {
	}

	private int[] loadBackgroundIds() {
		if (backgroundIds == null) {
			TypedArray imgs = application.getResources()
					.obtainTypedArray(R.array.background_imgs);
			backgroundIds = new int[imgs.length()];
			for (int i = 0; i < imgs.length(); i++) {
				// Entries that are not resources fall back to bg01.
				backgroundIds[i] = imgs.getResourceId(i, R.drawable.bg01);
			}
			// A TypedArray must be recycled once its values have been copied out.
			imgs.recycle();
		}
		return backgroundIds;
	}

	public int getBackground() {
		if (currentBackground == 0)
			currentBackground = pickRandomBackground();
		return currentBackground;
	}

	public void setBackground(int bgId) {
		this.currentBackground = bgId;
	}

	public int pickRandomBackground() {
		backgroundIds = loadBackgroundIds();
		Random random = new Random();
		// nextInt needs a positive bound, so the array resource must not be empty.
		int index = random.nextInt(backgroundIds.length); 
		currentBackground = backgroundIds[index];

		return currentBackground;
	}
}
