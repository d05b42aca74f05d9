package com.norvero.Commen;

import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class CActivity extends AndroidApplication {

	public void initSizeParameter(CGame game) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		CGame.density = metrics.density;
		CGame.screen_scaleY = metrics.heightPixels / 800f;
	}

	/**
	 * The flag was the old switch for GL ES 2.0, which is now always used.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		initialize(listener, new AndroidApplicationConfiguration());
	}
}
