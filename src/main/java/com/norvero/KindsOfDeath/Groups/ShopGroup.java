/*
 * Shop page made once on first getInstance, with a coin label near the top. addCoin changes the
 * saved coin count and refreshes the label. removeShopAction closes the page on the stage it is
 * given.
 */
package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norvero.Commen.ZLabel;
import com.norvero.Commen.ZStage;
import com.norvero.DieWays2.Main.MyGame;
import com.norvero.Resource.Resource;
import com.norvero.util.Settings;

/**
 * The shop page, one for the game: it keeps the coin count and shows it.
 */
public class ShopGroup extends Group {
	private static ShopGroup instance;
	private final ZLabel coinLabel;
	private MyGame game;

	private ShopGroup() {
		setSize(480, 800);
		setTransform(false);
		coinLabel = new ZLabel("0", 240, 760, Resource.font1.getFont(), Color.YELLOW, 1.5f, true);
		addActor(coinLabel);
	}

	public static ShopGroup getInstance() {
		if (instance == null)
			instance = new ShopGroup();
		return instance;
	}

	/**
	 * The shop, or null while none was made.
	 */
	public static ShopGroup getRealShopGroup() {
		return instance;
	}

	public void setGame(MyGame game) {
		this.game = game;
	}

	public void addCoin(int coins) {
		// The count lives in Settings.data, so it is written to disk when the game pauses.
		Settings.data.coinCount += coins;
		updateEgLabel();
	}

	public void updateEgLabel() {
		coinLabel.setText(String.valueOf(Settings.data.coinCount));
	}

	/**
	 * The shop keeps no stage of its own. The caller must pass the stage it was opened on, or
	 * another page stack gets popped.
	 */
	public void removeShopAction(ZStage stage) {
		stage.PageOut();
		remove();
		MyGame.addPageOut(0);
	}
}
