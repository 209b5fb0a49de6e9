package com.peltanor.utilities;

import android.app.Activity;
import android.util.Log;

/**
 * Tracks screens and button presses. No analytics service is linked, so each hit is written to
 * the log under the tag gaTracker.
 */
public class gaTracker {

	private static final String TAG = "gaTracker";
	private String appName;

	public gaTracker(Activity activity) {
		appName = activity.getPackageName();
	}

	public void StartScreen(Activity activity) {
		Log.i(TAG, appName + " start screen " + activity.getClass().getSimpleName());
	}

	public void StopScreen(Activity activity) {
		Log.i(TAG, appName + " stop screen " + activity.getClass().getSimpleName());
	}

	public void ButtonPressed(String category, String label) {
		Log.i(TAG, appName + " button pressed: " + category + " / " + label);
	}
}
