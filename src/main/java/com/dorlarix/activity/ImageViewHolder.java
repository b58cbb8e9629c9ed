/*
 * Holds the ImageView of one pager page together with the pager adapter it belongs to.
 */
package com.dorlarix.activity;

import android.widget.ImageView;

public final class ImageViewHolder {
   ImageView imageView;
   final ProductDetailInfoActivity$MyPagerAdapter adapter;

   public ImageViewHolder(ProductDetailInfoActivity$MyPagerAdapter adapter) {
      this.adapter = adapter;
   }
}
