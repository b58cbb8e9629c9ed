/*
 * Keeps the banner pager's dot indicators and the loading flag on the shared ChoicenessFragment in
 * step with the ViewPager. On each page selection the highlight moves from the dot at the
 * fragment's stored scrollPosition to the dot of the new page, and then that page is recorded. So
 * scrollPosition must always name the dot that is currently highlighted.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

final class BannerPageChangeListener implements OnPageChangeListener

{
	@Override
	public final void onPageScrollStateChanged(int i) {
		// Only the dragging and settling states change isLoading; the idle state leaves it as it
		// was.
		switch (i) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			fragment.isLoading = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			fragment.isLoading = true;
			break;
		}
	}

	@Override
	public final void onPageScrolled(int i, float f, int j) {

	}

	@Override
	public final void onPageSelected(int i) {
		if (fragment.pagerViews != null && fragment.pagerViews.size() > 0) {
			((View) fragment.pagerViews.get(fragment.scrollPosition)).setBackgroundResource(R.drawable.dot);
			((View) fragment.pagerViews.get(i)).setBackgroundResource(R.drawable.dot_h);

		}
		// This is recorded even when no dots exist, so the next selection clears the right dot.
		fragment.scrollPosition = i;
	}

	BannerPageChangeListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	BannerPageChangeListener(ChoicenessFragment fragment, byte unused) {
		this(fragment);
	}

	final ChoicenessFragment fragment;

}
