package com.norvero.util;

import com.badlogic.gdx.audio.Sound;

/**
 * A sound waiting to be played, with its volume.
 */
public class SoundData {
	public Sound sound;
	public float volume;

	public SoundData(Sound sound, float volume) {
		this.sound = sound;
		this.volume = volume;
	}
}
