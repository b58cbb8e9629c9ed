/*
 * Ends the guide when run: it records through PreferenceStore that the lead pages were shown,
 * opens MainActivity with a slide transition and finishes the WelcomeActivity it was built with.
 */
package com.dorlarix.welcome;

import android.content.Intent;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.support.PreferenceStore;

/**
 * 进入正式页面
 *
 */
final class DelayedMainStarter implements Runnable {
	
	final WelcomeActivity activity;
	
	DelayedMainStarter(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		PreferenceStore.markLeadShown(activity);
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
		activity.finish();
	}
}
