package com.norvero.Commen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.norvero.DieWays2.Main.AndroidGame;

/**
 * Makes an actor a button: it looks pressed while held, and touchOver runs when the touch is
 * released over it.
 */
public class ZButton {
	private static final float PRESSED = 0.6f;

	public ZButton(final Actor actor) {
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				actor.getColor().mul(PRESSED, PRESSED, PRESSED, 1);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				actor.getColor().mul(1 / PRESSED, 1 / PRESSED, 1 / PRESSED, 1);
				if (x >= 0 && y >= 0 && x < actor.getWidth() && y < actor.getHeight())
					touchOver();
			}
		});
	}

	public void touchOver() {
		AndroidGame.playSound("sound/anjian.ogg");
	}
}
