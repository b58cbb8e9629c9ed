/*
 * Reads the update and its type from the intent, fills the text with the version name and the
 * update notes or a default text, and wires both buttons to one UpdateButtonListener and the check
 * box to an AutoUpdateToggleListener. A forced update hides the later button. skipUpdate stores
 * the URL that UpdateManager.showUpdateDialog compares against before asking again.
 */
package com.dorlarix.update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;

/**
 * The update prompt: an activity shown as a dialog, started with the extras updateinfo (the
 * UpdateInfo), type (its update type), isManual and tip. "Update" downloads the new version (a
 * forced one then closes the app), "later" puts this version off; the check box turns on
 * automatic updates. It waits for one of its buttons.
 */
public class UpdateDialog extends Activity {

	/** Preference (file "melrezo") with the download address of the version put off. */
	static final String SKIPPED_URL = "skipUpdateUrl";

	UpdateInfo updateInfo;
	/** 1 when the update is forced. */
	int hasPendingUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog_view);
		setFinishOnTouchOutside(false);
		updateInfo = (UpdateInfo) getIntent().getSerializableExtra("updateinfo");
		// A missing type extra reads as UPDATE_TYPE_NOINFO, so only an explicit forced type sets
		// 1.
		hasPendingUpdate = getIntent().getByteExtra("type", UpdateInfo.UPDATE_TYPE_NOINFO) == UpdateInfo.UPDATE_TYPE_FORCE ? 1 : 0;
		String content = updateInfo.getUpdateContent();
		((TextView) findViewById(R.id.update_content)).setText(updateInfo.getVersionName() + "\n"
				+ (content == null || content.length() == 0 ? getString(R.string.default_update_content) : content));
		View.OnClickListener buttonListener = new UpdateButtonListener(this);
		findViewById(R.id.dialog_positive_button).setOnClickListener(buttonListener);
		findViewById(R.id.dialog_negative_button).setOnClickListener(buttonListener);
		// Without the later button a forced update cannot be put off.
		findViewById(R.id.dialog_negative_button).setVisibility(hasPendingUpdate == 1 ? View.GONE : View.VISIBLE);
		((CheckBox) findViewById(R.id.checkbox)).setOnCheckedChangeListener(new AutoUpdateToggleListener(this));
	}

	/**
	 * Left empty so the back key cannot dismiss the prompt.
	 */
	@Override
	public void onBackPressed() {
	}

	/** Automatic checks no longer ask about this version. */
	static void skipUpdate(UpdateInfo info) {
		// commit writes before returning, so a check right after already sees the skipped URL.
		MainApplication.getInstance().getSharedPreferences("melrezo", Context.MODE_PRIVATE).edit()
				.putString(SKIPPED_URL, info.getUpdateUrl()).commit();
	}
}
