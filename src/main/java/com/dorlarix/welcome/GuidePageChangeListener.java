/*
 * Keeps the guide controls in step with the selected page. The main button shows only on the third
 * page (index 2). All indicator dots are reset to unselected, and then the dot for the current
 * page is marked selected. Scroll callbacks do nothing.
 */
package com.dorlarix.welcome;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;

import com.melrezo.android.R;

final class GuidePageChangeListener implements OnPageChangeListener {
    final WelcomeActivity.GuideView guideView;

	GuidePageChangeListener(WelcomeActivity.GuideView guideView) {
		this.guideView = guideView;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		if (position == 2) {
			this.guideView.activity.mainButton.setVisibility(View.VISIBLE);
		} else {
			this.guideView.activity.mainButton.setVisibility(View.INVISIBLE);
		}

		WelcomeActivity.GuideView guideView = this.guideView;

		// 指示器
		ImageView[] imageViewArray = {
				(ImageView) guideView.findViewById(R.id.iv_pager_selected1),
				(ImageView) guideView.findViewById(R.id.iv_pager_selected2),
				(ImageView) guideView.findViewById(R.id.iv_pager_selected3) };

		// The adapter count must not exceed the three dots in the array; ImageAdapter returns 3.
		for (int i = 0; i < guideView.adapter.getCount(); i++) {
			imageViewArray[i].setImageResource(R.drawable.ui_icon_pager_unselected);
		}

		// For example, selecting page 1 clears all three dots and then marks only the second one.
		if (position == 0) {
			imageViewArray[0]
					.setImageResource(R.drawable.ui_icon_pager_selected);
		} else if (position == 1) {
			imageViewArray[1]
					.setImageResource(R.drawable.ui_icon_pager_selected);
		} else if (position == 2) {
			imageViewArray[2]
					.setImageResource(R.drawable.ui_icon_pager_selected);
		}
	}

}
