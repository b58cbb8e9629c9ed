/*
 * Builds a row of equal-width text tabs from a ViewPager's adapter and keeps the row in step with
 * the pager. setViewPager must run after the pager has its adapter: it rebuilds the tabs, installs
 * its own page change listener on the pager and marks the current page. That listener updates the
 * selection and forwards every callback to the listener kept by setOnPageChangeListener, which is
 * read on each event, so it may be set before or after.
 */
package com.dorlarix.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab strip above a pager of fragments. Its pager adapter names each tab's icon through
 * TitleIconTabProvider. setViewPager makes one tab per page (icon over title); a tap turns the
 * pager to that page and the current page's tab is shown selected. The strip takes the pager's
 * page changes, so a listener of the host goes through setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	public interface TitleIconTabProvider {
		int getPageIconResId(int position);
	}

	private final LinearLayout tabsContainer;
	private OnPageChangeListener delegatePageListener;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the single container to the strip's width so the weighted tabs
		// share it.
		setFillViewport(true);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		delegatePageListener = listener;
	}

	public void setViewPager(final ViewPager pager) {
		PagerAdapter adapter = pager.getAdapter();
		tabsContainer.removeAllViews();
		// Old tabs are cleared first, so the tab count matches the adapter at the time of the
		// call; pages added later get no tab until it is called again.
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			if (adapter instanceof TitleIconTabProvider) {
				// The icon goes in the top compound-drawable slot, above the title; adapters
				// without the interface get text-only tabs.
				tab.setCompoundDrawablesWithIntrinsicBounds(0, ((TitleIconTabProvider) adapter).getPageIconResId(i), 0, 0);
			}
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 gives each tab an equal share: three tabs on a 900-pixel strip
			// get 300 each.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// This replaces any listener set on the pager directly, which is why other listeners go
		// through the strip.
		pager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
				if (delegatePageListener != null) {
					delegatePageListener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				if (delegatePageListener != null) {
					delegatePageListener.onPageScrolled(position, offset, offsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (delegatePageListener != null) {
					delegatePageListener.onPageScrollStateChanged(state);
				}
			}
		});
		// No selection callback comes for the starting page, so it is marked here.
		select(pager.getCurrentItem());
	}

	/** The current page's tab is selected and drawn in the accent colour, the others in grey. */
	private void select(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// setSelected lets state-list drawables on the tab react; the text colour is set
			// directly.
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? 0xffe53935 : 0xff666666);
		}
	}
}
