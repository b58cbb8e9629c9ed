/*
 * Handles the update dialog's two buttons: each logs an event record to the database, clears
 * MainActivity's pending update and then finishes the dialog, while clicks from any other view
 * change nothing.
 */
package com.dorlarix.update;

import android.content.Intent;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.app.MainApplication;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * Listens for the buttons click event in {@link UpdateDialog}.
 */
final class UpdateButtonListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateButtonListener(final UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		switch (view.getId()) {
		// Clicked the button for update.
		case R.id.dialog_positive_button:
			// 点击更新
			BaseRecord record = new BaseRecord("2101",
					System.currentTimeMillis(), "", "", "", "", "",
					"V0106", "V21");
			RecordOp.insertToDB(dialog, record);
			// The download uses the same updateInfo the dialog displays, and the dialog also
			// serves as the context for the singleton.
			UpdateManager.getInstance(dialog).startDownload(dialog.updateInfo);
			MainActivity.clearPendingUpdate();

			// Only when hasPendingUpdate is 1 is MainActivity started with isExit set, and this
			// happens after the download has already begun.
			if (dialog.hasPendingUpdate == 1) {
				Intent intent = new Intent();
				intent.setClass(MainApplication.getInstance(),
						MainActivity.class);
				intent.putExtra("isExit", true);
				dialog.startActivity(intent);
			}
			break;
		case R.id.dialog_negative_button:
			record = new BaseRecord("2102",
					System.currentTimeMillis(), "", "", "", "", "",
					"V0106", "V21");
			RecordOp.insertToDB(dialog, record);
			// 不更新
			UpdateDialog.skipUpdate(dialog.updateInfo);
			MainActivity.clearPendingUpdate();
			break;
		default:
			// Returning here skips dialog.finish(), so an unknown view leaves the dialog open.
			return;
		}
		dialog.finish();
	}
}
