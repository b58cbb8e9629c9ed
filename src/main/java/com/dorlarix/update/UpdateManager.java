/*
 * Runs the update flow as one app-wide object. checkUpdate fetches and parses the version on a new
 * thread; showUpdateDialog then skips, starts a download or opens UpdateDialog; startDownload
 * hands the UpdateInfo to an UpdateDownloader thread, and the package-private methods keep the
 * progress and notifications. Everything the user sees goes through the UpdateHandler, so
 * notifications run on its thread in order. state is what the threads share: resumeDownload sets
 * it to 1, stopDownload and resetState clear it.
 */
package com.dorlarix.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.support.StorageUtil;

import java.io.File;

/**
 * Checks the server for a newer version, asks the user (UpdateDialog) and downloads the new
 * package in the background (UpdateDownloader) with a progress notification; a tap on the
 * finished notification installs it. One instance for the app.
 * Download state: 0 none, 1 downloading, 2 failed, 3 downloaded.
 */
public final class UpdateManager {

	private static UpdateManager instance;

	final Context context;
	final Handler handler;
	String savePath;
	/**
	 * volatile because checkUpdate sets it on the calling thread and the check thread clears it.
	 */
	private volatile boolean checking;
	/**
	 * volatile since the download thread reads it while other threads set it.
	 */
	private volatile byte state;
	private UpdateInfo updateInfo;
	private long totalSize;
	private long currentSize;
	/**
	 * Last percent shown; -1 after prepare, so the first updateProgress always refreshes.
	 */
	private int percent;

	private UpdateManager(Context context) {
		// The application context lets the instance outlive any activity that first asked for it.
		this.context = context.getApplicationContext();
		handler = new UpdateHandler(this);
	}

	public static synchronized UpdateManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateManager(context);
		}
		return instance;
	}

	/** Free bytes on the SD card, -1 without one. */
	public static long getFreeSpace() {
		return StorageUtil.getAvailableSize();
	}

	/** Starts a check; the callback hears the result on the check's thread (null: no answer). */
	public void checkUpdate(Context context, UpdateInfoCallback callback) {
		// Set before the thread starts, so isChecking is true as soon as this returns.
		checking = true;
		new Thread(new UpdateCheckTask(this, callback)).start();
	}

	/** The check itself, run by UpdateCheckTask. */
	void checkUpdate(UpdateInfoCallback callback) {
		String json = HttpUtils.get(context, ApiUrls.checkAppVersionUrl());
		UpdateInfo info = json == null ? null
				: UpdateInfo.parse(json, MainApplication.getInstance().getPackageInfo2().versionCode);
		// Cleared before the callback, so the callback may start a new check.
		checking = false;
		callback.onUpdateInfo(info);
	}

	public boolean isChecking() {
		return checking;
	}

	/**
	 * Asks the user about the new version; until a button answers, MainActivity asks again each
	 * time it comes back. An automatic check does not ask about a version the user put off, and
	 * downloads at once when the user turned on automatic updates.
	 */
	public void showUpdateDialog(UpdateInfo info, boolean isManual, Context context, String tip) {
		SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
		// A manual check skips both tests and always shows the dialog; with no update URL an
		// automatic one shows it too.
		if (!isManual && info.getUpdateUrl() != null) {
			if (info.getUpdateUrl().equals(preferences.getString(UpdateDialog.SKIPPED_URL, null))) {
				return;
			}
			// Any stored updateUrl preference counts as the automatic setting; its value is not
			// compared.
			if (preferences.getString("updateUrl", null) != null) {
				startDownload(info);
				return;
			}
		}
		MainActivity.setPendingUpdate(info, isManual, info.getUpdateType(), tip);
		Intent intent = new Intent(context, UpdateDialog.class);
		intent.putExtra("updateinfo", info);
		intent.putExtra("type", info.getUpdateType());
		intent.putExtra("isManual", isManual);
		intent.putExtra("tip", tip);
		// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
		// an activity, such as the application.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** Downloads info's package in the background. */
	void startDownload(UpdateInfo info) {
		updateInfo = info;
		resumeDownload();
	}

	/** Downloads the current package again, going on from the part already saved. */
	public void resumeDownload() {
		// The state check keeps a second thread from starting while one is downloading; state is
		// set to 1 before the thread starts.
		if (updateInfo != null && state != 1) {
			state = 1;
			new Thread(new UpdateDownloader(this, updateInfo)).start();
		}
	}

	/** Drops the running download: the downloader keeps no file whose state has changed. */
	public void stopDownload() {
		state = 0;
	}

	/** Installs the downloaded package. */
	public void applyDownloadedUpdate() {
		if (updateInfo == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// savePath is joined to the file name with no separator added, so it must end in one.
		intent.setDataAndType(Uri.fromFile(new File(savePath + updateInfo.getFileName())),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public void resetState() {
		state = 0;
	}

	/** Tells the user what went wrong (a toast, and the notification that now says it). */
	void showDialog(String title, String message) {
		// A null message makes the toast show the title and the notification an empty text.
		handler.sendMessage(handler.obtainMessage(302, message == null ? title : message));
		showNotification(title, message == null ? "" : message);
	}

	void onDownloadStart() {
		updateInfo.setStatus((byte) 1);
	}

	void prepare() {
		totalSize = 0;
		currentSize = 0;
		percent = -1;
	}

	void onDownloadFinished(UpdateInfo info) {
		showNotification(context.getString(R.string.notification_update_success_title),
				context.getString(R.string.notification_update_success));
	}

	/** Through the handler, so that it follows the progress notifications still queued there. */
	private void showNotification(final String title, final String content) {
		handler.post(new Runnable() {
			public void run() {
				UpdateNotification.showNotification(context, title, content);
			}
		});
	}

	void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	/** Shows the progress in the notification, once per percent. */
	void updateProgress(long total, long current) {
		currentSize = current;
		// Example: total 2,000,000 and current 1,010,000 give 101,000,000 / 2,000,000 = 50 after
		// integer division; the product is computed in long.
		int now = total > 0 ? (int) (current * 100 / total) : 0;
		if (now != percent) {
			percent = now;
			refreshNotification();
		}
	}

	/** Shows the download's progress notification again. */
	public void refreshNotification() {
		// Computed from the fields, not from updateProgress's arguments, so setTotalSize must have
		// given the size or the notification shows 0.
		int now = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
		handler.sendMessage(handler.obtainMessage(301, now));
	}
}
