/*
 * Static helpers that report fixed events through FlurryAgent; the energy count goes into the
 * event name itself.
 */
package com.norvero.util;

import com.flurry.android.FlurryAgent;

/**
 * The analytics events the game reports.
 */
public class FlurryCounter {

	public static void flurryLog_Notification() {
		FlurryAgent.onEvent("Notification Off");
	}

	public static void flurryLog_UseEnergyEachGame(int energy) {
		FlurryAgent.onEvent("Use Energy Each Game: " + energy);
	}
}
