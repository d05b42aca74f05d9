/*
 * Checks the main menu from launch onward: the opening animation and title music, then the Play,
 * More Games, hot sale and daily buttons, the exit panel and the back key. Outside calls that the
 * stubs only log are counted through ShadowLog under the tags Platform and FlurryAgent. The
 * Platform stub answers on a Handler bound to the main looper, so that looper is idled before its
 * log is read.
 */
package com.norvero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvero.Billing.BillingGoods;
import com.norvero.Commen.ZStage.KindOfScreen;
import com.norvero.Screen.LevelSelectScreen;
import com.norvero.Screen.MainMenuScreen;
import com.norvero.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void launchPlaysTheOpeningThenSlidesTheButtonsIn() throws Exception {
		TestApp app = new TestApp(null);
		assertTrue(app.activity.getGame().getScreen() instanceof MainMenuScreen);
		assertTrue(TestApp.playing("music/title.ogg"));
		// Right after launch the play button sits off-screen at x -240; after 3.5 s it has moved
		// in to 123.
		assertTrue(app.shows("begin1 -115,0"));
		assertTrue(app.shows("gamePlay -240,260"));
		app.run(3.5f);
		// The entry is the assertion message, so a failure names the image that is missing.
		for (String shown : new String[] {"mainGameBg 0,0", "begin4 -115,0", "mainGameName 12,591", "gamePlay 123,260",
				"daily 14,340", "moregames 123,130", "sailButton 8,446", "outline 89,415"})
			assertTrue(shown, app.shows(shown));
	}

	@Test
	public void playGoesToTheLevelSelectWithTheTitleMusic() throws Exception {
		TestApp app = new TestApp(null);
		app.run(3);
		// This point lies inside the gamePlay image at 123,260, and the level select that opens is
		// expected to report screenKind 2.
		app.tap(200, 300);
		assertTrue(app.activity.getGame().getScreen() instanceof LevelSelectScreen);
		assertEquals(2, app.activity.getGame().screenKind);
		assertTrue(TestApp.playing("music/title.ogg"));
	}

	@Test
	public void moreGamesOnTheMenuAndOnTheExitPanel() {
		TestApp app = new TestApp(null);
		app.run(3);
		app.tap(200, 160);
		// Without idling, the Platform handler's message is still queued and no log entry exists
		// yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Settings.data.isTouchedMoreGame);
		assertEquals(1, ShadowLog.getLogsForTag("Platform").size());
		((MainMenuScreen) app.activity.getGame().getScreen()).addExitPanel();
		assertEquals(KindOfScreen.EXIT, app.menuStage().PageSee());
		// The exit panel's More Games adds a second Platform log entry and closes the panel.
		app.tap(230, 100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		assertEquals(2, ShadowLog.getLogsForTag("Platform").size());
	}

	@Test
	public void hotSaleOpensAsksToBuyUnpaidAndCloses() {
		TestApp app = new TestApp(null);
		app.run(3);
		app.tap(50, 480);
		assertEquals(KindOfScreen.SALE, app.menuStage().PageSee());
		// Labels are listed in quotes, so this matches a timer label whose text begins 23:59:.
		assertTrue(app.screen().toString().contains("\"23:59:"));
		app.tap(240, 340);
		shadowOf(Looper.getMainLooper()).idle();
		// The Platform stub never pays, so buying leaves the coins at 0 and ads on.
		assertTrue(ShadowLog.getLogsForTag("Platform").get(0).msg.startsWith("purchase not paid"));
		assertEquals(0, Settings.data.coinCount);
		assertFalse(Settings.data.isAdFree);
		// The sail button is expected to be gone only after hotSaleLastTime is zeroed here and the
		// panel is closed.
		Settings.data.hotSaleLastTime = 0;
		app.tap(430, 630);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		app.frame();
		assertFalse(app.screen().toString().contains("sailButton"));
	}

	@Test
	public void purchaseSuccessCreditsCoinsAndRemovesAds() {
		TestApp app = new TestApp(null);
		// onPurchaseSuccess is called directly because the Platform stub never completes a
		// purchase; 100 coins also sets ad-free and makes getHotSailKind give -1.
		new BillingGoods("coins", 100, app.activity).onPurchaseSuccess();
		assertEquals(100, Settings.data.coinCount);
		assertTrue(Settings.data.isAdFree);
		assertEquals(-1, Settings.getHotSailKind());
		assertEquals("In-App Billing Event.: coins", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
	}

	@Test
	public void exitPanelLayoutNoAndYes() {
		TestApp app = new TestApp(null);
		MainMenuScreen menu = (MainMenuScreen) app.activity.getGame().getScreen();
		menu.addExitPanel();
		app.frame();
		assertTrue(app.shows("exitWords 87,673"));
		assertTrue(app.shows("exitNo 344,70"));
		menu.addRemoveAdAction();
		app.run(0.4f);
		// After addRemoveAdAction and 12 frames, the exit words have moved from y 673 down to 443.
		assertTrue(app.shows("exitWords 87,443"));
		app.tap(400, 330);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		menu.addExitPanel();
		app.frame();
		// Yes on the exit panel logs the energy event and finishes the activity.
		app.tap(70, 100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Use Energy Each Game: 0", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void backClosesTheOpenPageAndLeavesTheMenuWithNone() {
		TestApp app = new TestApp(null);
		app.run(3);
		app.tap(50, 480);
		assertEquals(KindOfScreen.SALE, app.menuStage().PageSee());
		app.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		assertFalse(app.screen().toString().contains("hotSailBg"));
		// A second back with no page open keeps MainMenuScreen and opens nothing.
		app.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(KindOfScreen.NONE, app.menuStage().PageSee());
		assertTrue(app.activity.getGame().getScreen() instanceof MainMenuScreen);
	}
}
