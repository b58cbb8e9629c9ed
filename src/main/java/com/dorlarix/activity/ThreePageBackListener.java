/*
 * Click handler that finishes ThreePageActivity; it ignores the clicked view, so it fits any
 * button.
 */
package com.dorlarix.activity;

import android.view.View;

final class ThreePageBackListener implements View.OnClickListener {
	final ThreePageActivity activity;

	ThreePageBackListener(ThreePageActivity threepageactivity) {
		activity = threepageactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
