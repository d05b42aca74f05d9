package com.norvero.DieWays2.Main;

import com.norvero.util.Settings;

/**
 * Keeps the best value reached per achievement in the saved settings.
 */
public class AchieveManagement {
	private static final AchieveManagement instance = new AchieveManagement();

	public static AchieveManagement getInstance() {
		return instance;
	}

	public void addCompleteTop(int id, int value) {
		int[] top = Settings.data.achieveTop;
		if (value > top[id])
			top[id] = value;
	}
}
