/*
 * Builds the daily-gift page and keeps its seven cells in step with the saved login streak.
 * addGroup pushes DAILY on the stage and flags a change, so the next act lays out the cells.
 * Touching today's cell while its gift is unclaimed pays coins through the shop and shows the
 * close button. Closing pops the page.
 */
package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.norvero.Commen.ZButton;
import com.norvero.Commen.ZLabel;
import com.norvero.Commen.ZStage;
import com.norvero.DieWays2.Main.MyGame;
import com.norvero.Resource.Resource;
import com.norvero.util.Settings;

/**
 * The daily-login page: seven gifts, one a day in a row; today's is endlessLoginDays % 7.
 */
public class DailyGroup extends Group {
	private static final int DAYS = 7;
	private final DailyItem[] items = new DailyItem[DAYS];
	private final Image close;
	private ZStage stage;
	private boolean isGot;
	// the cells are laid out from endlessLoginDays on the next act, after the daily check changed it
	private boolean stateChanged;

	public DailyGroup() {
		setSize(480, 800);
		setOrigin(240, 400);
		setTransform(false);
		addBackground(this, "dailyBg");
		addActor(new ZLabel("Daily Gift", 240, 620, Resource.font1.getFont(), Color.WHITE, 1.5f, true));
		for (int i = 0; i < DAYS; i++) {
			final int id = i + 1;
			final DailyItem item = new DailyItem("dailyGift" + id, id);
			// four cells in the upper row, three centred below them
			item.setPosition(i < 4 ? 32 + 104 * i : 84 + 104 * (i - 4), i < 4 ? 430 : 270);
			new ZButton(item) {
				@Override
				public void touchOver() {
					// Only today's cell pays, and only while isGotDalyGiftTime is false. The claim
					// sets it true.
					if (id - 1 == today() && !Settings.data.isGotDalyGiftTime) {
						claim(item, id);
						super.touchOver();
					}
				}
			};
			items[i] = item;
			addActor(item);
		}
		close = new Image(Resource.MenuAsset.findRegion("closeButton"));
		close.setPosition(400, 600);
		new ZButton(close) {
			@Override
			public void touchOver() {
				removeGroup();
				super.touchOver();
			}
		};
		addActor(close);
	}

	/**
	 * A page's dark cover over the whole screen, and its panel centred on it.
	 */
	static void addBackground(Group page, String panelName) {
		Image cover = new Image(Resource.MenuAsset.findRegion("dark"));
		cover.setSize(480, 800);
		cover.getColor().a = 0.7f;
		page.addActor(cover);
		Image panel = new Image(Resource.MenuAsset.findRegion(panelName));
		panel.setPosition(240 - panel.getWidth() / 2, 400 - panel.getHeight() / 2);
		page.addActor(panel);
	}

	private int today() {
		return Settings.data.endlessLoginDays % DAYS;
	}

	private void claim(DailyItem item, int id) {
		// Day n gives 20n coins, so the seventh cell gives 140.
		int coins = 20 * id;
		Settings.data.isGotDalyGiftTime = true;
		isGot = true;
		ShopGroup.getInstance().addCoin(coins);
		item.setIsGot(1);
		close.setVisible(true);
		item.addGiftGotAction(this);
		item.addGift(-1, coins);
	}

	public void updateDailyState(boolean isGot) {
		this.isGot = isGot;
		stateChanged = true;
	}

	private void applyDailyState() {
		stateChanged = false;
		int today = today();
		for (int i = 0; i < DAYS; i++)
			items[i].setIsGot(i < today ? 1 : i > today ? -1 : isGot ? 1 : 0);
		close.setVisible(isGot);
	}

	@Override
	public void act(float delta) {
		if (stateChanged)
			applyDailyState();
		super.act(delta);
	}

	public void addGroup(ZStage stage) {
		this.stage = stage;
		stateChanged = true;
		stage.PageIn(ZStage.KindOfScreen.DAILY);
		stage.addActor(this);
		MyGame.addPageIn(0);
	}

	public void removeGroup() {
		// A second close, or a close before addGroup, does nothing, so the page stack is popped
		// only once.
		if (stage != null && getParent() != null) {
			stage.PageOut();
			remove();
			MyGame.addPageOut(0);
		}
	}
}
