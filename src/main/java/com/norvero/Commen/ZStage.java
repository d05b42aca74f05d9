/*
 * Gives a stage a fixed virtual size and keeps the open overlay pages as a stack of kinds. Pages
 * push their kind on opening and pop it on closing, and PageSee reports the top one.
 */
package com.norvero.Commen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A width x height stage fitted to the screen when made, with the stack of pages open over it.
 */
public class ZStage extends Stage {
	public enum KindOfScreen {NONE, EXIT, DAILY, SALE, GIFTSHINING, SHOP, SETTING}

	private final Array<KindOfScreen> pages = new Array<KindOfScreen>();

	public ZStage(float width, float height, boolean keepAspectRatio, Batch batch) {
		// Fit keeps the virtual aspect ratio and leaves bars. Stretch fills the whole screen and
		// can distort the layout.
		super(keepAspectRatio ? new FitViewport(width, height) : new StretchViewport(width, height), batch);
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	public void PageIn(KindOfScreen kind) {
		pages.add(kind);
	}

	public void PageOut() {
		// An extra PageOut with nothing open is ignored, since popping an empty Array throws.
		if (pages.size > 0)
			pages.pop();
	}

	public KindOfScreen PageSee() {
		return pages.size == 0 ? KindOfScreen.NONE : pages.peek();
	}
}
