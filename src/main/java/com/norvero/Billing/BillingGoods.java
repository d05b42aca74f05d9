/*
 * Represents a purchasable item by SKU and coin increment; on purchase success it credits the
 * coins, logs an analytics event and may turn ads off.
 */
package com.norvero.Billing;

import android.app.Activity;

import com.doodlemobile.gamecenter.billing.Goods;
import com.flurry.android.FlurryAgent;
import com.norvero.DieWays2.Main.AndroidGame;
import com.norvero.KindsOfDeath.Groups.ShopGroup;
import com.norvero.util.Settings;

public class BillingGoods extends Goods{
	private int increment;
	Activity activity;
	public BillingGoods(String sku) {
		super(sku);
	}
	
	public BillingGoods(String sku, int increment, Activity activity) {
		super(sku);
		this.increment = increment;
		this.activity = activity;
	}

	public final void onPurchaseSuccess() {
		// An increment of 100 or more also marks the player ad-free, so 100 qualifies but 99 does
		// not.
		if(increment >= 100){
			Settings.data.isAdFree = true;
			AndroidGame.closeFeatureView();
		}
		if(ShopGroup.getRealShopGroup() == null){
			Settings.data.coinCount += increment;
		}else{
			ShopGroup.getInstance().addCoin(increment);
		}
		FlurryAgent.onEvent("In-App Billing Event.: " + this.sku);
	}

}
