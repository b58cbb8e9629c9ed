/*
 * Pager adapter over a fixed list of prebuilt views, where each page object is the view itself.
 * isViewFromObject therefore compares by identity, and instantiate or destroy just add or remove
 * the list entry at that position in the ViewPager.
 */
package com.dorlarix.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter extends PagerAdapter {


	private List<View> pages = new ArrayList<View>();

	public BasePagerAdapter() {
	}

	public BasePagerAdapter(List<View> pages) {
		// The list is stored by reference, so later changes to it change getCount without the
		// pager being notified.
		this.pages = pages;
	}
	
    @Override  
    public int getCount() {  
        return pages.size();  
    }  
   
    @Override  
    public boolean isViewFromObject(View view, Object object) {  
        return view==object;  
    }  
     
    //销毁position位置的界面  
    @Override  
    public void destroyItem(View container, int position, Object object) {  
    	((ViewPager)container).removeView(pages.get(position));
    	
    }

    //初始化position位置的界面  
    @Override  
    public Object instantiateItem(View container, int position) {  
    	((ViewPager)container).addView(pages.get(position));
    	
    	return pages.get(position);  

    }  
}
