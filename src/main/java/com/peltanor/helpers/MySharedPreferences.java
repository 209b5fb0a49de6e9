package com.peltanor.helpers;

import com.badlogic.gdx.Preferences;

/**
 * The game's saved values, kept in the libGDX preferences that AssetsLoader.load() opens. Each set
 * is flushed at once.
 */
public class MySharedPreferences {

	private static Preferences prefs;

	public static void load() {
		prefs = AssetsLoader.prefs;
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static void setBoolean(String key, boolean value) {
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	public static int getInt(String key, int defValue) {
		return prefs.getInteger(key, defValue);
	}

	public static void setInt(String key, int value) {
		prefs.putInteger(key, value);
		prefs.flush();
	}
}
