/*
 * Holds one welcome quote (title, content, author, time), built either from JSON or from direct
 * values. It is Serializable so it can travel as an intent extra.
 */
package me.lannono.gk.countdown.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeClass implements Serializable {

	public String title;
	public String content;
	public String author;
	public long time;
	private static final long serialVersionUID = 6794018985597859030L;

	/**
	 * Prefixes the author with a dash. A missing key logs the error and returns a fixed error
	 * text, as getContent and getTitle also do.
	 */
	public static String getAuthor(JSONObject json) {
		String author;
		try {
			author = "——" + json.getString("author");
		} catch (JSONException e) {
			e.printStackTrace();
			author = "哈哈，出错了";
		}

		return author;
	}

	public static String getContent(JSONObject json) {
		String content;
		try {
			content = json.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
			content = "哈哈，出错了";
		}
		return content;
	}

	/**
	 * A null or absent time, or one that is not a number, falls back to the current time in
	 * milliseconds.
	 */
	public static long getTime(JSONObject json) {
		try {
			if (!json.isNull("time"))
				return json.getLong("time");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return System.currentTimeMillis();
	}

	public static String getTitle(JSONObject json) {
		String title;
		try {
			title = json.getString("title");
		} catch (JSONException e) {
			e.printStackTrace();
			title = "哈哈，出错了";
		}
		return title;
	}

	public WelcomeClass(JSONObject json) {
		this(getTitle(json), getContent(json), getAuthor(json), getTime(json));
	}

	public WelcomeClass(String title, String content, String author, long time) {
		this.title = title;
		this.content = content;
		this.author = author;
		this.time = time;
	}

}
