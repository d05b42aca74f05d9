package com.norvero.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/**
 * The player's saved settings, read at start and written when the game pauses or goes off.
 */
public class Settings {
	private static final String FILE = "settings.json";
	public static final long ONE_DAY = 24 * 60 * 60 * 1000L;

	public static Data data;
	public static boolean online;
	// true while no settings were saved yet
	public static boolean isFirstLogin;
	// this launch's login time; data.lastLoginTime is the previous one until the daily check
	public static long lastLoginTime;

	public static class Data {
		public boolean isVoiceOn = true, isNotiOn = true, isRate, isAdFree, isTouchedMoreGame, isGotDalyGiftTime;
		public int coinCount, endlessLoginDays;
		// when the hot sale ends
		public long hotSaleLastTime, lastLoginTime;
		// best value reached per achievement id
		public int[] achieveTop = new int[32];
	}

	public static void load() {
		FileHandle file = Gdx.files.local(FILE);
		isFirstLogin = !file.exists();
		if (isFirstLogin) {
			data = new Data();
			data.hotSaleLastTime = System.currentTimeMillis() + ONE_DAY;
		} else
			data = new Json().fromJson(Data.class, file);
	}

	public static void save() {
		Gdx.files.local(FILE).writeString(new Json().toJson(data), false);
	}

	/**
	 * -1 when no sale runs: the player is already ad-free or the sale is over.
	 */
	public static int getHotSailKind() {
		if (data.isAdFree || System.currentTimeMillis() >= data.hotSaleLastTime)
			return -1;
		return 0;
	}
}
