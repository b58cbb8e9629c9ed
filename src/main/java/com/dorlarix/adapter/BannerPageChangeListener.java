/*
 * Keeps the banner's dot indicators in step with the pager: each page selection clears the
 * previously selected dot and selects the dot for the new page, both held in the adapter.
 */
package com.dorlarix.adapter;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/** ViewPager滑动监听器 */
final class BannerPageChangeListener implements OnPageChangeListener {
	final HomeAdapter adapter;
	
	BannerPageChangeListener(HomeAdapter adapter){
		this.adapter = adapter;
	}
	
	
	@Override
	public final void onPageSelected(int position) {
		if (adapter.currentDot != null) {
			adapter.currentDot.setSelected(false);
		}
		// The pager index can be far beyond the banner count, so the modulo folds it back onto the
		// dots; e.g. with 3 banners the start index 1073741823 maps to dot 0.
		adapter.currentDot = adapter.dots.get(position % adapter.banners.size());
		adapter.currentDot.setSelected(true);
	}
	
	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}
}
