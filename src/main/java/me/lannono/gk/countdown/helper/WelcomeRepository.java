/*
 * Loads welcome messages from MobclickAgent online config by reading numbered keys in order. When
 * those yield nothing, it falls back to the welcome_texts string resource. It also supplies a
 * sprint URL, with a built-in default.
 */
package me.lannono.gk.countdown.helper;

import android.app.Application;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import lib.common.android.util.ErrorLogger;

import me.lannono.gk.countdown.R;
import me.lannono.gk.countdown.entity.WelcomeClass;

import org.json.JSONArray;
import org.json.JSONObject;

@Singleton
public class WelcomeRepository {
	@Inject Application application;
	/**
	 * Upper bound on how many config keys are tried.
	 */
	private int maxWelcomePages = 100;
	
	@Inject
	public WelcomeRepository() {
	}
	
	/**
	 * Parses a JSON array of objects into WelcomeClass items. On any error it logs the error and
	 * returns the items parsed before the failure, possibly none.
	 */
	private List<WelcomeClass> parseWelcomeJson(String jsonString) {
		List<WelcomeClass> welcomes = new ArrayList<WelcomeClass>();
		try {
			JSONArray wca = new JSONArray(jsonString);
			for (int i=0; i < wca.length(); ++i) {
				JSONObject wc = wca.getJSONObject(i);
				welcomes.add(new WelcomeClass(wc));
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return welcomes;
	}
	
	public List<WelcomeClass>loadWelcomeClasses() { 
		List<WelcomeClass> welcomes = new ArrayList<WelcomeClass>();
		
		for (int idx = 1; idx <= maxWelcomePages; idx++) {
			// Keys run WelcomeTextList, WelcomeTextList2, WelcomeTextList3 and so on. The first
			// empty or absent value stops the scan, so a gap hides every later page.
			String keyName = idx > 1 ? "WelcomeTextList" + idx : "WelcomeTextList";
			String jsonString = MobclickAgent.getConfigParams(application, keyName);
			
			if (TextUtils.isEmpty(jsonString))
				break;
			
			welcomes.addAll(parseWelcomeJson(jsonString));
		}
		
		// The bundled list is used only when every page yielded nothing, including pages that
		// failed to parse.
		if (welcomes.size() == 0) {
			String jsonString = application.getString(R.string.welcome_texts);
			welcomes = parseWelcomeJson(jsonString);
		}
		
		return welcomes;
	}

	public String getSprintUrl() {
		String sprintUrl = MobclickAgent.getConfigParams(application, "sprint_url");
		// An empty or absent config value falls back to the built-in address.
		return TextUtils.isEmpty(sprintUrl) ? "http://sprint.example/" : sprintUrl;
	}
}
