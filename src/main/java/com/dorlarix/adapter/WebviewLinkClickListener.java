/*
 * Opens ActivityWebviewActivity with no extras from the adapter's context, so every row behaves
 * the same.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.view.View;

import com.dorlarix.activity.ActivityWebviewActivity;

final class WebviewLinkClickListener implements View.OnClickListener {

	final WebviewLinkAdapter owner;

	WebviewLinkClickListener(WebviewLinkAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {

		// No new-task flag is set, so this relies on the adapter's context being an Activity.
		Intent intent = new Intent(owner.context,
				ActivityWebviewActivity.class);
		owner.context.startActivity(intent);
	}

}
