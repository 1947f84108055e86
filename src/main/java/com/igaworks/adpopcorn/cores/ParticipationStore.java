package com.igaworks.adpopcorn.cores;

import android.content.Context;

/**
 * Flags kept in the app's SharedPreferences: participation, user agreement and window options.
 */
public class ParticipationStore {
	private static ParticipationStore instance = new ParticipationStore();

	public static ParticipationStore getInstance() {
		return instance;
	}

	public boolean getBoolean(Context context, String prefsName, String key, boolean defaultValue) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	/**
	 * Stores a flag in the named SharedPreferences.
	 */
	public void putBoolean(Context context, String prefsName, String key, boolean value) {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}
}
