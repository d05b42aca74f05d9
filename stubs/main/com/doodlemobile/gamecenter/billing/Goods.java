// Stand-in for the game center's billing item: a product id and what a completed purchase does.
package com.doodlemobile.gamecenter.billing;

public abstract class Goods {
	public String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public abstract void onPurchaseSuccess();
}
