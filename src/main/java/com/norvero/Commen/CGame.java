package com.norvero.Commen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base game: the screen size factors and the batch that every screen's stage draws with.
 */
public class CGame extends Game {
	public static float density = 1;
	// screen height / 800: the game is laid out on a 480x800 stage
	public static float screen_scaleY = 1;
	// 0 none yet, 1 main menu, 2 level select
	public int screenKind = 0;
	public SpriteBatch spriteBatch;

	@Override
	public void create() {
		spriteBatch = new SpriteBatch();
	}
}
