// Stand-in for Flurry analytics (not rebuilt): events are written to the log.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
	public static void onEvent(String event) {
		Log.i("FlurryAgent", event);
	}
}
