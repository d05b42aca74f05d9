/*
 * Opens settings from the level select and toggles its switches. Sound, at 330,625, flips
 * isVoiceOn and stops or restarts the title music, and the switch image changes with it.
 * Reminders, at 330,555, flip isNotiOn, cancel every scheduled alarm and log a FlurryAgent event.
 */
package com.norvero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.norvero.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

	@Test
	public void theLevelSelectOpensSettingsWhoseSwitchesControlSoundAndReminders() throws Exception {
		TestApp app = new TestApp(null);
		app.run(3);
		app.tap(200, 300);
		// The top-right tap on the level select opens the settings page over a bookColor
		// background.
		app.tap(430, 750);
		assertTrue(app.shows("bookColor 0,100"));
		assertTrue(app.shows("switchOn 274,603"));
		assertTrue(app.screen().toString().contains("\"Robin\""));

		app.tap(330, 625);
		assertFalse(Settings.data.isVoiceOn);
		assertFalse(TestApp.playing("music/title.ogg"));
		assertTrue(app.shows("switchOff 274,603"));
		app.tap(330, 625);
		assertTrue(Settings.data.isVoiceOn);
		assertTrue(TestApp.playing("music/title.ogg"));

		AlarmManager alarms = (AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE);
		// The two alarms are scheduled first, so the reminders switch has something to cancel.
		app.activity.getGame().setNotificationGameOff();
		assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
		app.tap(330, 555);
		assertFalse(Settings.data.isNotiOn);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertEquals("Notification Off", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
		app.tap(330, 555);
		assertTrue(Settings.data.isNotiOn);

		app.tap(60, 765);
		assertFalse(app.shows("bookColor 0,100"));
	}
}
