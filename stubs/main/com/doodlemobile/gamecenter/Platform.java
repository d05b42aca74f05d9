// Stand-in for the game center platform (store, billing and More Games service, not rebuilt).
// Message 2 asks for More Games; a message whose obj is a Goods asks to buy it. Billing can't be
// had here, so every purchase stays unpaid: onPurchaseSuccess is never called.
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.doodlemobile.gamecenter.billing.Goods;

public class Platform {
	public static final int MORE_GAMES = 2;
	private static Handler handler;

	public static Handler getHandler(Context context) {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper(), msg -> {
				if (msg.obj instanceof Goods)
					Log.i("Platform", "purchase not paid: " + ((Goods) msg.obj).sku);
				else if (msg.what == MORE_GAMES)
					Log.i("Platform", "more games");
				return true;
			});
		return handler;
	}
}
