/*
 * Pager adapter over a fixed list of ready-made views. instantiateItem adds the view for a
 * position to the ViewPager and returns that same view as the page key, which lets
 * isViewFromObject compare by identity; destroyItem removes the view again, and no state is saved
 * or restored.
 */
package com.dorlarix.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ShowDetailActivity$MyPagerAdapter extends PagerAdapter {

	public List views;
	final ShowDetailActivity activity;

	public ShowDetailActivity$MyPagerAdapter(ShowDetailActivity showdetailactivity, List list) {
		super();
		activity = showdetailactivity;
		views = list;
	}

	public void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView((View) views.get(i));
	}

	public void finishUpdate(View view) {
	}

	public int getCount() {
		return views.size();
	}

	public Object instantiateItem(View view, int i) {
		((ViewPager) view).addView((View) views.get(i), 0);
		return views.get(i);
	}

	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View view) {
	}
}
