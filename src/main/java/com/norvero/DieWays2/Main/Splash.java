package com.norvero.DieWays2.Main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The launch-ad screen. With no ad service it shows a plain placeholder and goes back to the game
 * shortly.
 */
public class Splash extends Activity {
	static final long SHOW_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View placeholder = new View(this);
		placeholder.setBackgroundColor(Color.rgb(40, 40, 60));
		setContentView(placeholder);
		new Handler(Looper.getMainLooper()).postDelayed(this::finish, SHOW_MILLIS);
	}
}
