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

		// The move happens 2000 ms after the tap. Each tap replaces any pending run, so repeated
		// taps lead to a single run.
		int delay = 2000;
		activity.handler.removeCallbacks(activity.mainStartRunnable);
		activity.handler.postDelayed(activity.mainStartRunnable, delay);
	}
}
