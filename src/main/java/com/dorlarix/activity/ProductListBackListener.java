/*
 * Click listener for the product list's back control; it finishes the owning ProductListActivity
 * and returns to the previous screen.
 */
package com.dorlarix.activity;

import android.view.View;

final class ProductListBackListener implements android.view.View.OnClickListener {

	final ProductListActivity activity;

	ProductListBackListener(ProductListActivity productlistactivity) {
		activity = productlistactivity;
	}
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
