/*
 * A libGDX Screen on its own 480x800 stretched stage, showing a background image and a settings
 * button that opens a SettingGroup over the stage. show gives input to the stage and hide takes it
 * away, so only the visible screen gets touches. dispose frees the stage.
 */
package com.norvero.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.norvero.Commen.ZButton;
import com.norvero.Commen.ZStage;
import com.norvero.DieWays2.Main.MyGame;
import com.norvero.KindsOfDeath.Groups.SettingGroup;
import com.norvero.Resource.Resource;

/**
 * Where Play leads. The levels themselves are not part of this code: it shows a placeholder
 * background and the settings button.
 */
public class LevelSelectScreen implements Screen {
	private final ZStage stage;

	public LevelSelectScreen(MyGame game) {
		// Stretch rather than fit, so the 480x800 layout fills any screen shape.
		stage = new ZStage(480, 800, false, game.spriteBatch);
		stage.addActor(new Image(Resource.MenuAsset.findRegion("levelSelectBg")));
		final SettingGroup settingGroup = new SettingGroup(game);
		Image settings = new Image(Resource.MenuAsset.findRegion("settingButton"));
		settings.setPosition(400, 720);
		new ZButton(settings) {
			@Override
			public void touchOver() {
				settingGroup.PageIn(stage);
				super.touchOver();
			}
		};
		stage.addActor(settings);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// act() with no argument reads the frame delta from Gdx.graphics itself.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
