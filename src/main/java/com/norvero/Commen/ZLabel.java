package com.norvero.Commen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A line of text at (x, y), or centred on it.
 */
public class ZLabel extends Label {

	public ZLabel(CharSequence text, float x, float y, BitmapFont font, Color color, float scale, boolean centred) {
		super(text, new LabelStyle(font, color));
		setFontScale(scale);
		setSize(getPrefWidth(), getPrefHeight());
		if (centred)
			setPosition(x - getWidth() / 2, y - getHeight() / 2);
		else
			setPosition(x, y);
	}
}
