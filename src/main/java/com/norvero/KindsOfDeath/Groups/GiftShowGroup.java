/*
 * Gift page made once on first getInstance. PageOut pops the page stack only when the page sits on
 * a ZStage, and removes the page either way.
 */
package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norvero.Commen.ZStage;

/**
 * The page that shows a gift won.
 */
public class GiftShowGroup extends Group {
	private static GiftShowGroup instance;

	public static GiftShowGroup getInstance() {
		if (instance == null)
			instance = new GiftShowGroup();
		return instance;
	}

	public void PageOut() {
		if (getStage() instanceof ZStage)
			((ZStage) getStage()).PageOut();
		remove();
	}
}
