package com.peltanor.utilities;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Small helpers for the activity: message dialogs and string checks.
 */
public class AndroidUtilities {

	private Activity activity;

	public AndroidUtilities(Activity activity) {
		this.activity = activity;
	}

	// Shows a message with an OK button; views are touched on the UI thread only
	public void vShowDialog(final String title, final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	public boolean isNullOrEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
