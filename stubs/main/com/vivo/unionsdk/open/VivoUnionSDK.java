// Stand-in for the Vivo union SDK (sign-in service, not rebuilt). Sign-in can't be had here: login
// answers through the registered callback as not signed in. exit shows a plain confirm dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
	private static VivoAccountCallback accountCallback;
	private static boolean loginAsked;

	public static void initSdk(Context context, String appId, boolean debug) {
		Log.d("VivoUnionSDK", "initSdk " + appId);
	}

	public static void login(Activity activity) {
		loginAsked = true;
		answerLogin();
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
		answerLogin();
	}

	private static void answerLogin() {
		if (loginAsked && accountCallback != null) {
			loginAsked = false;
			accountCallback.onVivoAccountLoginCancel();
		}
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
				.setCancelable(false).show();
	}
}
