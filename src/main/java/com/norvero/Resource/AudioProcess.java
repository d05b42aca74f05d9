package com.norvero.Resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.norvero.util.Settings;

/**
 * Sounds and music by asset name, each loaded on first use. Music starts only while the voice
 * setting is on; a loop asked for while it is off starts when playAllMusic runs with it on.
 */
public class AudioProcess {
	public static int MusicState = 0;
	private static final ObjectMap<String, SoundAsset> sounds = new ObjectMap<String, SoundAsset>();
	private static final ObjectMap<String, Music> musics = new ObjectMap<String, Music>();
	// what pauseAllMusic paused, for playAllMusic to resume
	private static final Array<String> paused = new Array<String>();

	public static SoundAsset getSoundAsset(String name) {
		SoundAsset asset = sounds.get(name);
		if (asset == null) {
			asset = new SoundAsset(Gdx.audio.newSound(Gdx.files.internal(name)));
			sounds.put(name, asset);
		}
		return asset;
	}

	private static Music getMusic(String name) {
		Music music = musics.get(name);
		if (music == null) {
			music = Gdx.audio.newMusic(Gdx.files.internal(name));
			musics.put(name, music);
		}
		return music;
	}

	public static void playMusicLoop(String name) {
		if (!Settings.data.isVoiceOn) {
			if (!paused.contains(name, false))
				paused.add(name);
			return;
		}
		Music music = getMusic(name);
		music.setLooping(true);
		if (!music.isPlaying())
			music.play();
	}

	public static void setMusicVolume(String name, float volume) {
		getMusic(name).setVolume(volume);
	}

	public static void pauseMusic(String name) {
		paused.removeValue(name, false);
		Music music = musics.get(name);
		if (music != null)
			music.pause();
	}

	public static void pauseAllMusic() {
		for (ObjectMap.Entry<String, Music> entry : musics) {
			if (entry.value.isPlaying()) {
				entry.value.pause();
				if (!paused.contains(entry.key, false))
					paused.add(entry.key);
			}
		}
	}

	public static void pauseAllMusicCompletly() {
		paused.clear();
		for (Music music : musics.values())
			music.pause();
	}

	public static void playAllMusic() {
		if (!Settings.data.isVoiceOn)
			return;
		Array<String> names = new Array<String>(paused);
		paused.clear();
		for (String name : names)
			playMusicLoop(name);
	}

	// sounds and music of an earlier start belong to its closed audio device
	static void clear() {
		sounds.clear();
		musics.clear();
		paused.clear();
	}

	public static class SoundAsset {
		private final Sound sound;

		SoundAsset(Sound sound) {
			this.sound = sound;
		}

		public Sound getSound() {
			return sound;
		}
	}
}
