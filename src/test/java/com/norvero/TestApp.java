/*
 * Adds to GlThread the shortcuts the tests use. It can launch over a settings.json built from a
 * Settings.Data, reach the main menu's ZStage, look for an entry in the screen listing and tell
 * whether a track is playing.
 */
package com.norvero;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.norvero.Commen.ZStage;
import com.norvero.Resource.AudioProcess;
import com.norvero.Screen.MainMenuScreen;
import com.norvero.util.Settings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;

import gpu.GlThread;
import org.robolectric.RuntimeEnvironment;

/**
 * The app launched under Robolectric, with what the tests read of it.
 */
class TestApp extends GlThread {
	TestApp(Runnable beforeStart) {
		super(beforeStart);
	}

	/**
	 * Launches the app with these settings saved by an earlier run.
	 */
	static TestApp withSaved(Settings.Data data) {
		return new TestApp(() -> {
			// This runs as GlThread's beforeStart, after buildActivity but before setup, so the
			// app finds the file on its first read.
			try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.json"))) {
				out.write(new Json().toJson(data));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
	}

	ZStage menuStage() {
		// Throws ClassCastException unless the main menu is the current screen.
		return ((MainMenuScreen) activity.getGame().getScreen()).getStage();
	}

	boolean shows(String what) {
		// Only an exact match counts, with the position rounded to whole units.
		return screen().contains(what);
	}

	@SuppressWarnings("unchecked")
	static boolean playing(String music) throws ReflectiveOperationException {
		Field musics = AudioProcess.class.getDeclaredField("musics");
		musics.setAccessible(true);
		// Reads AudioProcess's private static musics map; a track that was never loaded gives null
		// and so false.
		Music found = ((ObjectMap<String, Music>) musics.get(null)).get(music);
		return found != null && found.isPlaying();
	}
}
