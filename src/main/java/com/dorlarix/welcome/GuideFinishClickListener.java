package com.dorlarix.welcome;

import android.view.View;

final class GuideFinishClickListener implements View.OnClickListener {
    final WelcomeActivity.GuideView.ImageAdapter adapter;

	GuideFinishClickListener(
			WelcomeActivity.GuideView.ImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
        WelcomeActivity activity = this.adapter.guideView.activity;

		// The move happens 2000 ms after the tap. Each tap posts the runnable again, so repeated
		// taps queue repeated runs.
		int delay = 2000;
		activity.handler.postDelayed(activity.mainStartRunnable, delay);
	}
}
