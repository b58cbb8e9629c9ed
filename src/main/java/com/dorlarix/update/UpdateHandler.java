/*
 * Turns messages from UpdateManager into UI: code 302 shows message.obj as a long toast, code 301
 * posts an ongoing progress notification, and other codes are ignored. Built with the no-argument
 * constructor, it runs on the looper of the thread that creates it.
 */
package com.dorlarix.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.app.MainApplication;
import com.dorlarix.support.LogUtil;

/**
 * Handles the download progress and toast messages of the {@link UpdateManager}.
 */
final class UpdateHandler extends Handler {
	final UpdateManager updater;

	UpdateHandler(final UpdateManager updateManager) {
		super();
		this.updater = updateManager;
	}

	@Override
	public final void handleMessage(final Message message) {
		super.handleMessage(message);
		switch (message.what) {
		// Shows a toast with the message text.
		case 302:
			// For 302, obj must be a String.
			String errMsg = (String) message.obj;
			Toast.makeText(MainApplication.getInstance(), errMsg,
					Toast.LENGTH_LONG).show();
			break;
		// Updates the download progress notification.
		case 301:
			// For 301, obj must be a non-null Integer, or unboxing throws. For example, 42 gives
			// the content text "42%".
			int percent = (Integer) message.obj;
			LogUtil.info("weibo", "更新 percent:" + percent);
			Context context = updater.context;
			String title = updater.context
					.getString(R.string.update_notification_title);
			String content = percent + "%";
			context.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent intent = new Intent(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// A timestamp action makes each intent differ under Intent.filterEquals, so each post
			// gets its own PendingIntent.
			intent.setAction(System.currentTimeMillis() + "");
			Bundle bundle = new Bundle();
			bundle.putBoolean("START_BY_NOTIFICATION", true);
			intent.putExtras(bundle);
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(R.drawable.app_notify_icon).setContentTitle(title)
					.setContentText(content).setOngoing(true)
					.setContentIntent(PendingIntent.getActivity(context, 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
					.build();
			// UpdateNotification uses id 100 as well, so progress replaces its notice and its
			// cancelNotification removes this one.
			manager.notify(100, notification);
			break;
		default:
			break;
		}
	}
}
