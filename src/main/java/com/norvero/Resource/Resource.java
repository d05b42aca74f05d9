/*
 * Holds the menu atlas and the font in static fields that load fills and the rest of the game
 * reads through getters. load has to run after the GL context exists, as create does. It also
 * clears the audio caches, so sounds from an earlier start are never handed out.
 */
package com.norvero.Resource;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * The menu art and the font, loaded once the GL context exists.
 */
public class Resource {
	public static AtlasAsset MenuAsset;
	public static FontAsset font1;

	public static void load() {
		MenuAsset = new AtlasAsset(new TextureAtlas("data/menu.atlas"));
		font1 = new FontAsset(new BitmapFont());
		AudioProcess.clear();
	}

	public static class AtlasAsset {
		private final TextureAtlas atlas;

		AtlasAsset(TextureAtlas atlas) {
			this.atlas = atlas;
		}

		public AtlasRegion findRegion(String name) {
			return atlas.findRegion(name);
		}

		public TextureAtlas getTextureAtlas() {
			return atlas;
		}
	}

	public static class FontAsset {
		private final BitmapFont font;

		FontAsset(BitmapFont font) {
			this.font = font;
		}

		public BitmapFont getFont() {
			return font;
		}
	}
}
