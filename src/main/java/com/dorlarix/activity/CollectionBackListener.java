/*
 * Finishes the collection screen whenever the view it is attached to is clicked; nothing else
 * happens.
 */
package com.dorlarix.activity;

import android.view.View;

final class CollectionBackListener implements View.OnClickListener {
	final MyCollectionActivity activity;

	CollectionBackListener(MyCollectionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
