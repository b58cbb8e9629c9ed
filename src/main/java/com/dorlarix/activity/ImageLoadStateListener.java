/*
 * Handles image-loading callbacks for the product pager. When a load starts or fails, the holder's
 * ImageView gets the default_pic background, and a finished load leaves it unchanged. A lazily
 * built table turns each FailReason.FailType ordinal into a case number from 1 to 5, and any type
 * not in the table maps to 0.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadStateListener extends SimpleImageLoadingListener {
   private static int[] failTypeOrdinals;
   final ProductDetailInfoActivity$MyPagerAdapter adapter;
   private final ImageViewHolder holder;

   ImageLoadStateListener(ProductDetailInfoActivity$MyPagerAdapter adapter, ImageViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   /**
    * Builds the table on the first call and caches it in the static field. Each constant missing
    * from the FailType enum at run time raises NoSuchFieldError, which is caught so that its slot
    * stays 0. For example, IO_ERROR maps to 1 and DECODING_ERROR maps to 2.
    */
   private static int[] getFailTypeOrdinals() {
      int[] ordinals = failTypeOrdinals;
      if(ordinals == null) {
         ordinals = new int[FailReason.FailType.values().length];

         try {
            int ordinal = FailReason.FailType.DECODING_ERROR.ordinal();
            ordinals[ordinal] = 2;
         } catch (NoSuchFieldError ignored) {
            ;
         }

         try {
            int ordinal = FailReason.FailType.IO_ERROR.ordinal();
            ordinals[ordinal] = 1;
         } catch (NoSuchFieldError ignored) {
            ;
         }

         try {
            int ordinal = FailReason.FailType.NETWORK_DENIED.ordinal();
            ordinals[ordinal] = 3;
         } catch (NoSuchFieldError ignored) {
            ;
         }

         try {
            int ordinal = FailReason.FailType.OUT_OF_MEMORY.ordinal();
            ordinals[ordinal] = 4;
         } catch (NoSuchFieldError ignored) {
            ;
         }

         try {
            int ordinal = FailReason.FailType.UNKNOWN.ordinal();
            ordinals[ordinal] = 5;
         } catch (NoSuchFieldError ignored) {
            ;
         }

         failTypeOrdinals = ordinals;
      }

      return ordinals;
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
   }

   @Override
   public final void onLoadingFailed(String imageUri, View view, FailReason reason) {
      int failCase = getFailTypeOrdinals()[reason.getType().ordinal()];
      this.holder.imageView.setBackgroundResource(R.drawable.default_pic);
   }

   @Override
   public final void onLoadingStarted(String imageUri, View view) {
      this.holder.imageView.setBackgroundResource(R.drawable.default_pic);
   }
}
