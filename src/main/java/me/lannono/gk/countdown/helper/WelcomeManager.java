/*
 * Keeps the welcome messages for the process. The list is loaded lazily from WelcomeRepository and
 * cached, and unless one is set, a current welcome is chosen at random on first request. Default
 * and alternate welcomes are parsed from JSON string resources. reloadWelcomeCache fetches the
 * list again but leaves the current welcome unchanged.
 */
package me.lannono.gk.countdown.helper;

import android.app.Application;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Random;

import lib.common.android.util.ErrorLogger;

import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class WelcomeManager {
	@Inject Application application;
	@Inject WelcomeRepository umManager;
	List<WelcomeClass> welcomeCache;
	WelcomeClass currentWelcome;
	
	@Inject
	public WelcomeManager() {
	}
	
	private List<WelcomeClass>ensureWelcomeCache() {
		if (welcomeCache == null) {
			welcomeCache = umManager.loadWelcomeClasses();
		}
		return welcomeCache;
	}
	
	public void reloadWelcomeCache() {
		welcomeCache = null;
		// Clearing the cache first forces ensureWelcomeCache to call the repository again.
		ensureWelcomeCache();
	}

	public void setCurrentWelcome(WelcomeClass wc) {
		currentWelcome = wc;
	}

	public WelcomeClass getCurrentWelcome() {
		if (currentWelcome == null)
			currentWelcome = pickRandomWelcome();
		return currentWelcome;
	}
	
	public WelcomeClass getDefaultWelcome() {
		String jsonString = application.getResources().getString(R.string.default_welcome);
		WelcomeClass wc;
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			wc = new WelcomeClass(jsonObj);
		} catch (JSONException e) {
			ErrorLogger.logException(e);
			// Malformed resource JSON falls back to the current welcome, which may itself trigger
			// a random pick.
			wc = getCurrentWelcome();
		}

		return wc;
	}

	public WelcomeClass getAlternateWelcome() {
		String jsonString = application.getResources().getString(R.string.alternate_welcome);
		WelcomeClass wc;
		try {
			JSONObject jsonObj = new JSONObject(jsonString);
			wc = new WelcomeClass(jsonObj);
		} catch (JSONException e) {
			ErrorLogger.logException(e);
			// Same fallback as the default welcome: a parse failure returns the current welcome.
			wc = getCurrentWelcome();
		}

		return wc;
	}


	public WelcomeClass pickRandomWelcome() {
		welcomeCache = ensureWelcomeCache();
		Random random = new Random();
		// nextInt needs a non-empty list; the repository turns to bundled texts when the config
		// supplies none.
		int index = random.nextInt(welcomeCache.size()); 
		return welcomeCache.get(index);
	}
}
