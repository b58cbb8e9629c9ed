/*
 * Keeps the two tab labels of ShowDetailActivity in step with the pager: selecting page 0 gives
 * detailTab one color resource and attributeTab the other, any other page swaps them, and the
 * scroll callbacks do nothing.
 */
package com.dorlarix.activity;

import android.support.v4.view.ViewPager;

public class ShowDetailActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final ShowDetailActivity activity;

	public ShowDetailActivity$MyOnPageChangeListener(ShowDetailActivity showdetailactivity)
	{
		activity = showdetailactivity;
	}

	public void onPageSelected(int position)
	{
		if (position == 0)
		{
			activity.detailTab.setTextColor(activity.getResources().getColor(0x7f090035));
			activity.attributeTab.setTextColor(activity.getResources().getColor(0x7f090003));
		} else
		{
			activity.detailTab.setTextColor(activity.getResources().getColor(0x7f090003));
			activity.attributeTab.setTextColor(activity.getResources().getColor(0x7f090035));
		}
	}

	public void onPageScrolled(int i, float f, int j)
	{
	}

	public void onPageScrollStateChanged(int i)
	{
	}
}
