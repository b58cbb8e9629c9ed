/*
 * Pages a fixed list of support fragments in a ViewPager and supplies each tab's title and icon to
 * PagerSlidingTabStrip. On each page change it pauses the old fragment and resumes the new one.
 * instantiateItem adds a fragment to the FragmentManager without a container and then places the
 * fragment's view in the pager itself. destroyItem removes only that view, so the fragments stay
 * added, and currentPosition records the last selected page for onPageSelected.
 */
package com.dorlarix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorlarix.activity.ProductCategoriesFragment;
import com.dorlarix.widgets.PagerSlidingTabStrip.TitleIconTabProvider;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter implements  OnPageChangeListener,TitleIconTabProvider{

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private int currentPosition=0;
  
	private String[] pageTitles;
	private int[] pageIconResIds;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] pageTitles, int[] pageIconResIds) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.pageTitles = pageTitles;
        this.pageIconResIds = pageIconResIds;
    }
  
    /**
     * The page count comes from pageTitles, so fragments and pageIconResIds need at least as many
     * entries as there are titles.
     */
    public int getCount() {  
        return pageTitles.length;  
    }  
   
  
    public CharSequence getPageTitle(int position) {  
        return pageTitles[position];  
    }  
    public int getPageIconResId(int position) {
		return pageIconResIds[position];
	}
  
    public boolean isViewFromObject(View view, Object object) {  
        return view == object;  
    }  
  
    /**
     * Only the view is detached and the fragment stays added, so a later instantiateItem skips the
     * transaction and reattaches the existing view.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());  
    }  
    
    
    public Object instantiateItem(ViewGroup container, int position) {  
        Fragment fragment=fragments.get(position);
        FragmentTransaction fragmentTransaction=null;
        fragmentTransaction=fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {  
            fragmentTransaction.add(fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
            // Running pending transactions applies the commit at once, so the fragment's view
            // already exists when getView() is called below.
            fragmentManager.executePendingTransactions();
        }  
        // A view that already has a parent is not added again, because addView throws for a child
        // that is already attached.
        if (fragment.getView().getParent() == null) {  
            container.addView(fragment.getView());  
        }  
        return fragment.getView();
    }  
    
    
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }
  
    @Override
    public void onPageSelected(int position) {  
    	Log.i("weibo", "onPageSelected-----------");
    	
    	// When the page being left is a ProductCategoriesFragment whose parentView is visible, its
    	// sliding layout is scrolled and extended and parentView is hidden before the switch.
    	if(fragments.get(currentPosition) instanceof ProductCategoriesFragment){
    		Log.i("weibo", "onPageSelected----ProductCategoriesFragment-------");
    		ProductCategoriesFragment categoriesFragment=(ProductCategoriesFragment) fragments.get(currentPosition);
    		if(fragments.get(currentPosition)!=null 
    			&& categoriesFragment.slidingLayout!=null
    			&& categoriesFragment.slidingLayout.parentView!=null
    			&& categoriesFragment.slidingLayout.parentView.getVisibility()==View.VISIBLE){
    			categoriesFragment.slidingLayout.scrollRight();
    			//左边出现分类集合后切换到其他ViewPage 直接调用向右滑动展现左边视图方法
    			categoriesFragment.slidingLayout.extendLeftView();
    			categoriesFragment.slidingLayout.parentView.setVisibility(View.INVISIBLE);
    		}
    	}else{
    		Log.i("weibo", "onPageSelected----!-ProductCategoriesFragment------");
    	}
    	
    	// The page being left gets onPause, and the new page gets onResume only if it is added.
    	// currentPosition starts at 0, so the first switch pauses page 0.
    	fragments.get(currentPosition).onPause();
       if(fragments.get(position).isAdded()){
    	   fragments.get(position).onResume();
       }
       
       currentPosition=position;
    }  
  
    @Override
    public void onPageScrollStateChanged(int state) {

    } 
  
}
