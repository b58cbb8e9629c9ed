/*
 * Banner single-tap callback bound to one product detail activity, held in the activity field;
 * onSingleTouch takes no action on the tapped view.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.widgets.AutoScrollViewPager.OnSingleTouchListener;

final class BannerSingleTouchListener implements OnSingleTouchListener {


	BannerSingleTouchListener(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}


	final ProductDetailInfoActivity activity;


	@Override
	public final void onSingleTouch(final View view) {
	}

}
