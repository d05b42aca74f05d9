/*
 * Robolectric tests of the Android layer around the game. Each test builds a TestApp and checks
 * one behaviour: the launch splash and screen-on flag, a relaunch replacing the earlier activity,
 * the exit dialog, the rate link, reminders through alarms and notifications, and the sound,
 * banner and crash-handler set-up.
 */
package com.norvero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Time;
import android.view.WindowManager;

import com.norvero.DieWays2.Main.AndroidGame;
import com.norvero.DieWays2.Main.MyActivity;
import com.norvero.DieWays2.Main.MyReceiver;
import com.norvero.DieWays2.Main.Splash;
import com.norvero.DieWays2.Main.mApplication;
import com.norvero.util.CrashHandler;
import com.norvero.util.Settings;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startUpShowsTheSplashKeepsTheScreenOnAndSignsIn() {
		// a first launch: no game left from an earlier test
		ReflectionHelpers.setStaticField(MyActivity.class, "instance", null);
		TestApp app = new TestApp(null);
		assertNotNull(mApplication.mContext);
		// At start the splash is the first activity started.
		Intent splash = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
		assertNotEquals(0, app.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals("SdkInit: start", ShadowLog.getLogsForTag("123").get(0).msg);
		Splash shown = Robolectric.buildActivity(Splash.class, splash).setup().get();
		// Moving the main looper on 1500 ms runs the splash's delayed finish, posted with
		// SHOW_MILLIS of that length.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(shown.isFinishing());
	}

	@Test
	public void aRelaunchFinishesTheEarlierGameAndKeepsRunning() {
		TestApp first = new TestApp(null);
		TestApp second = new TestApp(null);
		// The newer launch finishes the earlier activity, and the static instance points to the
		// newer one.
		assertTrue(first.activity.isFinishing());
		// without a GL thread for the first game, its pause would wait on it, so only its destroy is run
		ReflectionHelpers.callInstanceMethod(first.activity, "onDestroy");
		assertSame(second.activity, ReflectionHelpers.getStaticField(MyActivity.class, "instance"));
	}

	@Test
	public void backAsksBeforeExiting() {
		TestApp app = new TestApp(null);
		app.activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Negative keeps the game running. The looper is idled so any work the click posts runs
		// before the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.activity.isFinishing());
		app.activity.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void rateOpensTheMarketOrSaysItCannot() {
		TestApp app = new TestApp(null);
		// Takes the splash intent off first, so the next started activity is the market one.
		shadowOf(app.activity).getNextStartedActivity();
		assertTrue(app.activity.onRate());
		assertTrue(Settings.data.isRate);
		assertEquals("market://details?id=" + app.activity.getPackageName(),
				shadowOf(app.activity).getNextStartedActivity().getDataString());
		Settings.data.isRate = false;
		// checkActivities(true) makes startActivity fail when nothing resolves the intent. onRate
		// then returns false, shows a toast and leaves isRate false.
		shadowOf(app.activity.getApplication()).checkActivities(true);
		assertFalse(app.activity.onRate());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
		assertFalse(Settings.data.isRate);
	}

	@Test
	public void remindersAreSetPostedAndCancelled() {
		TestApp app = new TestApp(null);
		AlarmManager alarms = (AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE);
		TimeZone zone = TimeZone.getDefault();
		long now = System.currentTimeMillis();
		// a zone where Android's clock says hour 8, when the daily alarm at 8 is the next day's
		Time utc = new Time("UTC");
		utc.setToNow();
		int offset = 8 - utc.hour;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("Etc/GMT%+d", offset < -12 ? -offset - 24 : -offset)));
		// The finally block puts the real zone back even if setting the reminder throws, so later
		// tests are not shifted.
		try {
			app.activity.internalSetNotification(1, 0, "Title", "Message");
		} finally {
			TimeZone.setDefault(zone);
		}
		ScheduledAlarm daily = shadowOf(alarms).getNextScheduledAlarm();
		// Local time is 8 and some minutes, so the next day's 8 o'clock falls less than an hour
		// before now plus a day. The alarm must then repeat every ONE_DAY.
		assertTrue(daily.triggerAtTime > now + Settings.ONE_DAY - 3600000 && daily.triggerAtTime < now + Settings.ONE_DAY + 1000);
		assertEquals(Settings.ONE_DAY, daily.interval);

		app.activity.internalSetNotification(0, 5000, "Title", "Message");
		app.activity.internalSetNotification(2, 0, "Title", "Message");
		app.activity.internalSetNotification(3, 7000, "Title", "Message");
		List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
		assertEquals(3, set.size());
		// After these calls three alarms remain. The one at index 1 fires at noon of the current
		// UTC day: now 1,700,000,000,000 gives day start 1,699,920,000,000, plus 43,200,000.
		assertEquals(now / Settings.ONE_DAY * Settings.ONE_DAY + Settings.ONE_DAY / 2, set.get(1).triggerAtTime);

		// The first alarm's saved intent goes straight to the receiver, as the alarm would deliver
		// it. The posted notification must carry the title and message and open MyActivity.
		new MyReceiver().onReceive(app.activity, shadowOf(set.get(0).operation).getSavedIntent());
		Notification posted = shadowOf((NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("Title", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Message", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MyActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

		// Cancelling ids 0 to 3 removes every alarm set above.
		for (int id = 0; id < 4; id++)
			app.activity.internalCancelNotification(id);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		// Going off and then resuming must leave no alarms, because onResume cancels the same ids
		// 1 and 2 that going off sets.
		app.activity.getGame().setNotificationGameOff();
		app.activity.getGame().onResume();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	@Test
	public void adsSoundsBannerAndCrashHandler() {
		TestApp app = new TestApp(null);
		// showUnityAd is expected to report that no ad was shown.
		assertFalse(AndroidGame.showUnityAd());
		Settings.data.isVoiceOn = false;
		// With voice off, playing a sound file that does not exist is expected to pass without
		// error.
		AndroidGame.playSound("sound/none.ogg");
		float scaleY = app.activity.getResources().getDisplayMetrics().heightPixels / 800f;
		float density = app.activity.getResources().getDisplayMetrics().density;
		// Expected banner height is 50 times density in stage units plus 2, clamped to 55..80.
		// Example: density 1.5 and height 1280 give scale 1.6; 75 / 1.6 = 46.875, which becomes 46
		// + 2 = 48, clamped to 55, so the top is 745.
		int height = Math.min(80, Math.max(55, (int) (50 * density / scaleY) + 2));
		assertEquals(800 - height, AndroidGame.getRect().top);
		// The earlier default handler is saved here and put back after the check, so the installed
		// CrashHandler does not outlive this test.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		CrashHandler.getInstance().init(app.activity);
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		Thread.setDefaultUncaughtExceptionHandler(before);
	}
}
