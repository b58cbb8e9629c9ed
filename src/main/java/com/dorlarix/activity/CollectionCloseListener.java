/*
 * Finishes the collection screen on any click, ignoring which view was clicked and doing nothing
 * else.
 */
package com.dorlarix.activity;

import android.view.View;

final class CollectionCloseListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	CollectionCloseListener(MyCollectionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		activity.finish();
	}
}
