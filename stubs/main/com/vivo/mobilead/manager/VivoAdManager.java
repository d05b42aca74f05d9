// Stand-in for the Vivo ad manager (ad service, not rebuilt): init only records the app id.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
	private static final VivoAdManager instance = new VivoAdManager();

	public static VivoAdManager getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		Log.d("VivoAdManager", "init " + appId);
	}
}
