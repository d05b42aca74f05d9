/*
 * Turns an alarm broadcast into a notification. The intent's id, title and message and the class
 * named in its unityClass extra become a notification whose tap starts that activity in a new
 * task. The same id keys both the PendingIntent and the notification, so a later alarm with that
 * id replaces the earlier one instead of adding another.
 */
package com.norvero.DieWays2.Main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts a reminder that an alarm set by MyActivity brings; tapping it opens the named activity.
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String CHANNEL = "reminders";

	@Override
	public void onReceive(Context context, Intent intent) {
		int id = intent.getIntExtra("id", 0);
		Intent open = new Intent().setClassName(context, intent.getStringExtra("unityClass"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent for this id.
		// Recent Android versions require FLAG_IMMUTABLE here.
		PendingIntent content = PendingIntent.getActivity(context, id, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android 8 (O), notifications need a channel. Creating one that already exists keeps
		// it, so this runs on every alarm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else
			builder = new Notification.Builder(context);
		builder.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(content)
				.setAutoCancel(true);
		manager.notify(id, builder.build());
	}
}
