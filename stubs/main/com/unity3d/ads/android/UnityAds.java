// Stand-in for Unity Ads (ad service, not rebuilt): no ad is ever ready to show.
package com.unity3d.ads.android;

public class UnityAds {
	public static boolean canShow() {
		return false;
	}

	public static boolean show() {
		return false;
	}
}
