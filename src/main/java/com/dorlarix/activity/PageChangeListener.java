/*
 * Moves the page indicator for the activity's pager. On each page selection, the dot of the
 * previously selected page gets the dot background and the dot of the new page gets dot_h.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.support.v4.view.ViewPager;
import android.view.View;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
   /**
    * Index of the highlighted dot, starting at 0; both it and each selected position must be valid
    * indexes into pageViews.
    */
   private int currentPage;
   final ProductDetailInfoActivity activity;

   PageChangeListener(ProductDetailInfoActivity activity) {
      this.activity = activity;
      this.currentPage = 0;
   }

   /**
    * The byte argument is ignored, so this constructor behaves like the single-argument one.
    */
   PageChangeListener(ProductDetailInfoActivity activity, byte marker) {
      this(activity);
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
      View previousIndicator = (View)this.activity.pageViews.get(this.currentPage);
      previousIndicator.setBackgroundResource(R.drawable.dot);
      View currentIndicator = (View)this.activity.pageViews.get(position);
      currentIndicator.setBackgroundResource(R.drawable.dot_h);
      this.currentPage = position;
   }
}
