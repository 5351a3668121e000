/*
 * Keeps one lazily built instance per process over a single SharedPreferences file, with typed
 * setters and getters; the Context given to the first getInstance call opens the file, and later
 * calls get that same instance whatever context they pass.
 */
package com.alnorel.emran.alnorel.appdata.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Single shared access point to the "alnoRel" preferences file; every setter commits synchronously
 * on the calling thread before returning.
 */
public class AppPreference {

	private static AppPreference appPreference;
	private static Context mContext;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	public static AppPreference getInstance(Context context) {
		if (appPreference == null) {
			// Only the first caller's context is kept, and the private constructor reads it from
			// this static field, so it must be set before construction.
			mContext = context;
			appPreference = new AppPreference();
		}
		return appPreference;
	}

	private AppPreference() {
		sharedPreferences = mContext.getSharedPreferences(PrefKey.APP_PREF_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	public void setString(final String key, final String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public String getString(final String key) {
		return sharedPreferences.getString(key, null);
	}

	public void setBoolean(final String key, final boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public Boolean getBoolean(final String key, boolean defaultvalue) {
		return sharedPreferences.getBoolean(key, defaultvalue);
	}

	public void setInteger(final String key, final int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public int getInteger(final String key) {
		// A missing key returns -1, the same as a stored -1, so callers cannot tell the two apart;
		// getLong works the same way.
		return sharedPreferences.getInt(key, -1);
	}

	public void setLong(final String key, final long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public long getLong(final String key) {
		return sharedPreferences.getLong(key, -1);
	}

}
