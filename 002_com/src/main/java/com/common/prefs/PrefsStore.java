/*
 * Singleton wrapper over the default SharedPreferences: init stores the Context and opens the
 * preferences, and each access first reopens them if only the Context is known. Before init,
 * putString does nothing and getString2 returns an empty string.
 */
package com.common.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

@SuppressLint("NewApi")
public class PrefsStore {
	protected static PrefsStore instance = new PrefsStore();
	protected static SharedPreferences preferences;
	protected Context context = null;
	/**
	 * apply writes to disk asynchronously; commit, used below API 9, writes synchronously.
	 */
	protected boolean useApply = Build.VERSION.SDK_INT >= 9;

	public static PrefsStore getInstance() {
		return instance;
	}

	public void init(Context context) {
		instance.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	protected void ensureInitialized() {
		if (preferences == null && context != null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public void putString(String key, String value) {
		ensureInitialized();
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			if (useApply) {
				editor.apply();
			} else {
				editor.commit();
			}
		}
	}

	public String getString2(String key) {
		ensureInitialized();
		// Missing keys also give an empty string.
		String result = "";
		if (preferences != null) {
			result = preferences.getString(key, "");
		}
		return result;
	}
}
