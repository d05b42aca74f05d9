/*
 * On/off switch drawn from the menu atlas. setIsOn stores the state and swaps the image between
 * the switchOn and switchOff regions. The group takes the size of the on image, and the switch
 * starts on.
 */
package com.norvero.KindsOfDeath.Groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.norvero.Resource.Resource;

/**
 * An on/off switch; its owner flips it on touch.
 */
public class settingScrollPanel extends Group {
	private final Image look;
	private boolean isOn;

	public settingScrollPanel() {
		look = new Image(Resource.MenuAsset.findRegion("switchOn"));
		setSize(look.getWidth(), look.getHeight());
		addActor(look);
		setIsOn(true);
	}

	public boolean getIsOn() {
		return isOn;
	}

	public void setIsOn(boolean on) {
		isOn = on;
		look.setDrawable(new TextureRegionDrawable(Resource.MenuAsset.findRegion(on ? "switchOn" : "switchOff")));
	}
}
