/*
 * Stores the dialog's update URL when the checkbox is checked and clears it when unchecked, so
 * dialog.updateInfo must be set before the box can be toggled.
 */
package com.dorlarix.update;

import android.widget.CompoundButton;

import com.dorlarix.support.LogUtil;
import com.dorlarix.support.PreferenceStore;

/**
 * Listens for the toggle event of the "auto update" checkbox.
 */
final class AutoUpdateToggleListener implements
		CompoundButton.OnCheckedChangeListener {

	final UpdateDialog dialog;

	AutoUpdateToggleListener(final UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		LogUtil.debug("weibo", "..........isChecked=" + isChecked);
		if (isChecked) {
			PreferenceStore.saveUpdateUrl(dialog.getApplicationContext(),
					dialog.updateInfo.getUpdateUrl());
		} else {
			// Saving null clears the stored URL; the cast only fixes the argument's static type to
			// String.
			PreferenceStore.saveUpdateUrl(dialog.getApplicationContext(), (String) null);
		}
	}

}
