package com.dorlarix.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;

/**
 * Notifies user to update application.
 */
public final class UpdateNotification {

	/**
	 * Shows a notification to notify user to update.
	 * 
	 * @param context
	 *            the context in which to show this notification
	 * @param title
	 *            title of the notification
	 * @param content
	 *            content of the notification
	 */
	public final static void showNotification(final Context context,
			final String title, final String content) {
		// Cancelling first clears any earlier notification with id 100, including the download
		// progress one.
		cancelNotification(context);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// A new action on each call makes this intent distinct, so getActivity gives a fresh
		// PendingIntent rather than reusing an earlier one.
		intent.setAction(System.currentTimeMillis() + "");
		Bundle bundle = new Bundle();
		bundle.putBoolean("START_BY_NOTIFICATION", true);
		intent.putExtras(bundle);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Ongoing keeps the notification in place when the user clears notifications.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.app_notify_icon).setContentTitle(title)
				.setContentText(content).setOngoing(true)
				.setContentIntent(contentIntent).build();
		// Id 100 is shared with cancelNotification and UpdateHandler, so each replaces the other.
		manager.notify(100, notification);
	}

	/**
	 * Cancels the notification.
	 * 
	 * @param context
	 *            the context in which to cancel this notification
	 */
	public static void cancelNotification(final Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(100);
	}
}
