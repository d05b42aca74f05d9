/*
 * Runs start-up and screen switching on top of AndroidGame. create loads settings and assets,
 * records this launch's time and whether a network is up, then opens the main menu. The activity
 * must hand over its context through receiveContext before create runs, because create and the
 * reminder methods use it. Settings are written on pause. Reminders are set when the game goes off
 * and cancelled when the player is back.
 */
package com.norvero.DieWays2.Main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvero.Resource.Resource;
import com.norvero.Screen.LevelSelectScreen;
import com.norvero.Screen.MainMenuScreen;
import com.norvero.util.Settings;

public class MyGame extends AndroidGame {
	public static boolean isSupportMultiTouch;
	public Context context;
	// energy used in this session
	public int useEg;
	private MainMenuScreen mainMenuScreen;
	private LevelSelectScreen levelSelectScreen;

	public void receiveContext(MyActivity activity) {
		context = activity;
	}

	@Override
	public void create() {
		super.create();
		Settings.load();
		Resource.load();
		Settings.lastLoginTime = System.currentTimeMillis();
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		Settings.online = network != null && network.isConnected();
		mainMenuScreen = new MainMenuScreen(this);
		// getHotSailKind gives -1 when the player is ad-free or the sale's end time has passed,
		// and 0 while a sale runs; only then does the menu get a sale button.
		int hotSailKind = Settings.getHotSailKind();
		if (hotSailKind != -1)
			mainMenuScreen.updateHotSailButton(hotSailKind);
		screenKind = 1;
		setScreen(mainMenuScreen);
		playScreenMusic();
	}

	public void gotoLevelSelectScreen(boolean fromGame) {
		// The level screen is built on the first visit and kept, so its stage and settings page
		// survive later visits.
		if (levelSelectScreen == null)
			levelSelectScreen = new LevelSelectScreen(this);
		screenKind = 2;
		setScreen(levelSelectScreen);
		playScreenMusic();
	}

	@Override
	public void pause() {
		super.pause();
		Settings.save();
	}

	/**
	 * The player is back: the reminders are not needed.
	 */
	public void onResume() {
		closeNoti();
	}

	/**
	 * The game goes off: the reminders are set. The settings were saved when it paused.
	 */
	public void setNotificationGameOff() {
		// Settings.data stays null until create has loaded it, so going off before then sets no
		// reminders.
		if (Settings.data == null)
			return;
		if (Settings.data.isNotiOn)
			addNoti();
	}

	@Override
	public void addNoti() {
		MyActivity activity = (MyActivity) context;
		// Ids 1 and 2 are the same ones closeNoti cancels. The second reminder is delayed by one
		// day.
		activity.internalSetNotification(1, 0, "Daily gift", "Your daily gift is waiting.");
		activity.internalSetNotification(2, Settings.ONE_DAY, "Come back", "New ways are waiting for you.");
	}

	@Override
	public void closeNoti() {
		MyActivity activity = (MyActivity) context;
		activity.internalCancelNotification(1);
		activity.internalCancelNotification(2);
	}

	/**
	 * A page now covers the whole screen: the feature view goes.
	 */
	public static void addPageIn(int kind) {
		closeFeatureView();
	}

	public static void addPageOut(int kind) {
		showFeatureViewAD();
	}
}
