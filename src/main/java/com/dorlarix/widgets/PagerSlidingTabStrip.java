package com.dorlarix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The tab strip above a pager of fragments. Its pager adapter names each tab's icon through
 * TitleIconTabProvider.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	public interface TitleIconTabProvider {
		int getPageIconResId(int position);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
