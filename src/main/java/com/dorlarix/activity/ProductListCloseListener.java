/*
 * Click listener for the product list's close control; like the back listener, it only finishes
 * the owning ProductListActivity.
 */
package com.dorlarix.activity;

import android.view.View;

final class ProductListCloseListener implements android.view.View.OnClickListener {

	final ProductListActivity activity;

	ProductListCloseListener(ProductListActivity productlistactivity) {
		activity = productlistactivity;
	}

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
