// Stand-in for Firebase Analytics, an outside service that no registry here serves: it only
// writes each logged event to android.util.Log, so that a run shows what the app logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
	public static final class Param {
		public static final String ITEM_CATEGORY = "item_category";
		public static final String ITEM_NAME = "item_name";
		public static final String ITEM_ID = "item_id";
	}

	public static final class Event {
		public static final String VIEW_ITEM = "view_item";
	}

	private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

	/**
	 * The context is ignored here; the real getInstance uses it to set up the shared instance.
	 */
	public static FirebaseAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public void logEvent(String name, Bundle params) {
		Log.i("FirebaseAnalytics", name + " " + params);
	}
}
