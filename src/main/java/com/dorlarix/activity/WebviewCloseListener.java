/*
 * Finishes the ActivityWebviewActivity on click, closing the screen without stepping back through
 * its page history.
 */
package com.dorlarix.activity;

import android.view.View;

final class WebviewCloseListener implements View.OnClickListener{
	final ActivityWebviewActivity activity;

	WebviewCloseListener(ActivityWebviewActivity webviewActivity)
	{
		super();
		activity = webviewActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
