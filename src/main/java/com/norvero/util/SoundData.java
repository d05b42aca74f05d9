package com.norvero.util;

import com.badlogic.gdx.audio.Sound;

/**
 * A sound waiting to be played, with its volume.
 */
public class SoundData {
	public Sound sound;
	public float lenth;

	public SoundData(Sound sound, float lenth) {
		this.sound = sound;
		this.lenth = lenth;
	}
}
