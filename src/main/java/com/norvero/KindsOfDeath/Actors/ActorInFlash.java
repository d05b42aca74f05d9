/*
 * Plays a frame animation on a scene2d Image, whose own act calls advance while playing. advance
 * adds the elapsed time and shows the first frame whose running end time is still ahead. Past the
 * last frame it wraps when looping; otherwise it stops, hides or keeps the last frame, and calls
 * each listener's playerEnd. The image stays hidden on frame 0 until play.
 */
package com.norvero.KindsOfDeath.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.fd.kingsky.frame.flash.FlashListener;

/**
 * Plays a frame animation that an XML file describes: frame elements, each an atlas region and
 * its duration in seconds.
 */
public class ActorInFlash {
	private final Array<TextureRegion> frames = new Array<TextureRegion>();
	private final Array<Float> durations = new Array<Float>();
	private final Array<FlashListener> listeners = new Array<FlashListener>();
	private final Image actor;
	private final boolean loop;
	private boolean playing, showTheEndView;
	private float time;
	/**
	 * Starts at -1 so the first showFrame(0) always sets a drawable.
	 */
	private int frame = -1;

	public ActorInFlash(String xml, TextureAtlas atlas, Vector2 offset, boolean loop, float scale) {
		this.loop = loop;
		for (XmlReader.Element element : new XmlReader().parse(Gdx.files.internal(xml)).getChildrenByName("frame")) {
			frames.add(atlas.findRegion(element.getAttribute("region")));
			durations.add(element.getFloatAttribute("duration"));
		}
		actor = new Image() {
			@Override
			public void act(float delta) {
				super.act(delta);
				if (playing)
					advance(delta);
			}
		};
		actor.setPosition(offset.x, offset.y);
		actor.setScale(scale);
		showFrame(0);
		actor.setVisible(false);
	}

	private void showFrame(int index) {
		// A drawable is built only when the frame actually changes, not on every act.
		if (index == frame)
			return;
		frame = index;
		actor.setDrawable(new TextureRegionDrawable(frames.get(index)));
		actor.setSize(actor.getPrefWidth(), actor.getPrefHeight());
	}

	private void advance(float delta) {
		time += delta;
		float end = 0;
		for (int i = 0; i < frames.size; i++) {
			// Example: durations 0.1 and 0.2 with time 0.25 give ends 0.1 then 0.3, so frame 1
			// shows.
			end += durations.get(i);
			if (time < end) {
				showFrame(i);
				return;
			}
		}
		if (loop) {
			// Subtracting the full length keeps the overshoot: length 0.3 and time 0.35 resume at
			// 0.05. A delta longer than a whole cycle leaves time past the end, and it wraps again
			// on the next act.
			time -= end;
			showFrame(0);
			return;
		}
		playing = false;
		actor.setVisible(showTheEndView);
		for (FlashListener listener : listeners)
			listener.playerEnd();
	}

	public Actor getActor() {
		return actor;
	}

	public void play() {
		time = 0;
		playing = true;
		showFrame(0);
		actor.setVisible(true);
	}

	public void setPause() {
		playing = false;
	}

	/**
	 * Whether the last frame stays in view once the animation is over.
	 */
	public void setIsShowTheEndView(boolean show) {
		showTheEndView = show;
	}

	public void addListener(FlashListener listener) {
		listeners.add(listener);
	}
}
