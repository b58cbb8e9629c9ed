/*
 * Callback for the end of a slide on the animated sliding layout, holding the categories fragment;
 * its finish handler body is empty.
 */
package com.dorlarix.activity;

import com.dorlarix.widgets.AnimationSildingLayout.OnSildingFinishListener;

final class CategorySlidingFinishListener implements OnSildingFinishListener {

	CategorySlidingFinishListener(final ProductCategoriesFragment fragment) {
		this.fragment = fragment;
	}


	final ProductCategoriesFragment fragment;

	@Override
	public final void onSildingFinish() {

	
	}

}
