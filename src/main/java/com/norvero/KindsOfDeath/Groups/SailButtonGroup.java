package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.norvero.Commen.ZLabel;
import com.norvero.Resource.Resource;

/**
 * The main menu's hot-sale button, with the time left until the sale ends.
 */
public class SailButtonGroup extends Group {
	private final ZLabel timeLabel;

	public SailButtonGroup() {
		Image button = new Image(Resource.MenuAsset.findRegion("sailButton"));
		setSize(button.getWidth(), button.getHeight());
		addActor(button);
		timeLabel = new ZLabel(timeLeft(0), getWidth() / 2, 12, Resource.font1.getFont(), Color.WHITE, 1, true);
		addActor(timeLabel);
	}

	public void updateTime(long end) {
		timeLabel.setText(timeLeft(end));
	}

	/**
	 * hh:mm:ss until end, 00:00:00 once it is past.
	 */
	static String timeLeft(long end) {
		long seconds = Math.max(0, end - System.currentTimeMillis()) / 1000;
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
