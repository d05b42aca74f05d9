/*
 * Drives the launched app through the daily gift panel. It taps at stage coordinates, steps
 * frames, then checks the screen listing and Settings.data. A relaunch is fed a Settings.Data that
 * TestApp writes to settings.json before start, so login streaks are set up by moving
 * lastLoginTime back. The last test calls NewDayCheck.isSameDay directly, which answers 0 for the
 * same calendar day, 1 for the next one and -1 otherwise.
 */
package com.norvero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.norvero.Commen.ZStage.KindOfScreen;
import com.norvero.util.NewDayCheck;
import com.norvero.util.Settings;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {
	/**
	 * Used as milliseconds: it is subtracted from System.currentTimeMillis to move saved logins
	 * into the past.
	 */
	private static final long DAY = Settings.ONE_DAY;

	@Test
	public void firstLaunchClaimsDayOneAndARelaunchKeepsItClaimed() {
		TestApp app = new TestApp(null);
		// Three seconds is 90 frames at 1/30 s, which lets the opening slide-in finish before the
		// tap below lands on the daily button drawn at 14,340.
		app.run(3);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		app.tap(60, 380);
		assertEquals(KindOfScreen.DAILY, app.menuStage().PageSee());
		app.frame();
		// On a first launch the day-one slot is undimmed and the day-two slot is dimmed; the later
		// tests read this pair to tell which day is current.
		assertFalse(app.shows("dark 32,430"));
		assertTrue(app.shows("dark 136,430"));
		app.tap(84, 500);
		assertTrue(Settings.data.isGotDalyGiftTime);
		assertEquals(20, Settings.data.coinCount);
		assertTrue(app.shows("dailyGotSign 61,436"));
		app.run(0.6f);
		// The tap at 10,10 falls outside the panel and closes it; it comes after 18 frames.
		app.tap(10, 10);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		app.activity.getGame().setNotificationGameOff();

		Settings.Data saved = Settings.data;
		// The relaunch gets the live Settings.data object, so the claimed flag and the 20 coins
		// carry over and no panel opens by itself.
		app = TestApp.withSaved(saved);
		app.frame();
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		assertEquals(20, Settings.data.coinCount);
		assertFalse(app.shows("outline 89,415"));
	}

	@Test
	public void aLoginOnTheNextDayAddsToTheStreakAndAGapResetsIt() {
		Settings.Data saved = new Settings.Data();
		// A login one day back counts as the next day, so the streak becomes 1, the panel opens by
		// itself, day one shows as claimed and day two is undimmed.
		saved.lastLoginTime = System.currentTimeMillis() - DAY;
		saved.isGotDalyGiftTime = true;
		TestApp app = TestApp.withSaved(saved);
		app.frame();
		assertEquals(1, Settings.data.endlessLoginDays);
		assertEquals(1, Settings.data.achieveTop[24]);
		assertEquals(1, Settings.data.achieveTop[25]);
		assertEquals(KindOfScreen.DAILY, app.menuStage().PageSee());
		assertTrue(app.shows("dailyGotSign 61,436"));
		assertFalse(app.shows("dark 136,430"));

		// The same object is written again, so isGotDalyGiftTime stays true and only the login
		// time and streak change; a three-day gap drops a streak of 4 to 0.
		saved.lastLoginTime = System.currentTimeMillis() - 3 * DAY;
		saved.endlessLoginDays = 4;
		app = TestApp.withSaved(saved);
		app.frame();
		assertEquals(0, Settings.data.endlessLoginDays);
		assertFalse(app.shows("dark 32,430"));
		assertTrue(app.shows("dark 136,430"));
	}

	@Test
	public void offlineTheDailyButtonShowsTheSignThatFades() {
		TestApp app = new TestApp(() -> shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null));
		app.run(3);
		app.tap(60, 380);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		assertTrue(app.shows("outLineSign 40,435"));
		// 2.1 s is 63 frames, and by then the offline sign must be gone.
		app.run(2.1f);
		assertFalse(app.shows("outLineSign 40,435"));
	}

	@Test
	public void newDayRules() {
		// Both calendars use the default time zone, so noon plus 11 h is 23:00 on the same day (0)
		// and plus 12 h is the next midnight (1); 23:59 on Dec 31 plus a minute crosses the year
		// and still gives 1.
		long noon = new GregorianCalendar(2026, Calendar.MARCH, 31, 12, 0).getTimeInMillis();
		long newYearsEve = new GregorianCalendar(2026, Calendar.DECEMBER, 31, 23, 59).getTimeInMillis();
		assertEquals(0, NewDayCheck.isSameDay(noon, noon + 11 * 3600 * 1000L));
		assertEquals(1, NewDayCheck.isSameDay(noon, noon + 12 * 3600 * 1000L));
		assertEquals(1, NewDayCheck.isSameDay(newYearsEve, newYearsEve + 60 * 1000L));
		assertEquals(-1, NewDayCheck.isSameDay(noon, noon + 2 * DAY));
		assertEquals(-1, NewDayCheck.isSameDay(noon, noon - DAY));
		assertEquals(-1, NewDayCheck.isSameDay(noon - 365 * DAY, noon));
		assertEquals(-1, NewDayCheck.isSameDay(0, noon));
	}
}
