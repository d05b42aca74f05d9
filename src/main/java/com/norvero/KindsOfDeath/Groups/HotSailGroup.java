/*
 * Builds the hot-sale page: a line about the pack, a countdown the owner refreshes through
 * updateTime, a buy button and a close button. Buying sends message 0 to the platform handler,
 * carrying a BillingGoods for product hot_sale_ plus the sale kind. PageIn and PageOut push and
 * pop SALE on the stage and tell MyGame. Subclasses can act after closing through pageOutListner.
 */
package com.norvero.KindsOfDeath.Groups;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.doodlemobile.gamecenter.Platform;
import com.norvero.Billing.BillingGoods;
import com.norvero.Commen.ZButton;
import com.norvero.Commen.ZLabel;
import com.norvero.Commen.ZStage;
import com.norvero.DieWays2.Main.MyGame;
import com.norvero.Resource.Resource;

/**
 * The hot-sale page: what the sale gives, the time left, and a buy button.
 */
public class HotSailGroup extends Group {
	// coins of the sale's pack; 100 or more also turns ad-free on
	private static final int SALE_COINS = 1000;
	private final ZLabel timeLabel;
	private ZStage stage;
	private int hotSailKind = -1;

	public HotSailGroup() {
		setSize(480, 800);
		setTransform(false);
		DailyGroup.addBackground(this, "hotSailBg");
		addActor(new ZLabel("Hot Sale: " + SALE_COINS + " coins, no ads", 240, 560, Resource.font1.getFont(), Color.WHITE, 1.2f, true));
		// timeLeft(0) shows 00:00:00 until the first updateTime.
		timeLabel = new ZLabel(SailButtonGroup.timeLeft(0), 240, 500, Resource.font1.getFont(), Color.YELLOW, 1.5f, true);
		addActor(timeLabel);
		Image buy = new Image(Resource.MenuAsset.findRegion("hotSailBuy"));
		buy.setPosition(240 - buy.getWidth() / 2, 300);
		new ZButton(buy) {
			@Override
			public void touchOver() {
				// On Android the libGDX application is the activity, so Gdx.app can be cast for
				// billing.
				Activity activity = (Activity) Gdx.app;
				Platform.getHandler(activity).obtainMessage(0,
						new BillingGoods("hot_sale_" + hotSailKind, SALE_COINS, activity)).sendToTarget();
				super.touchOver();
			}
		};
		addActor(buy);
		Image close = new Image(Resource.MenuAsset.findRegion("closeButton"));
		close.setPosition(400, 600);
		new ZButton(close) {
			@Override
			public void touchOver() {
				PageOut();
				super.touchOver();
			}
		};
		addActor(close);
	}

	public void setHotSailKind(int kind) {
		hotSailKind = kind;
	}

	public void updateTime(long end) {
		timeLabel.setText(SailButtonGroup.timeLeft(end));
	}

	public void PageIn(ZStage stage) {
		this.stage = stage;
		stage.PageIn(ZStage.KindOfScreen.SALE);
		stage.addActor(this);
		MyGame.addPageIn(0);
	}

	public void PageOut() {
		// stage is set only by PageIn, so PageOut needs PageIn to have run first.
		stage.PageOut();
		remove();
		MyGame.addPageOut(0);
		pageOutListner();
	}

	/**
	 * Runs after the page has closed.
	 */
	protected void pageOutListner() {
	}
}
