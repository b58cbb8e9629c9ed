/*
 * Handles a tap on the Sina Weibo share option. It stores a BaseRecord for the click, then shares
 * one text line and an image through ShareSDK's SinaWeibo platform, with the activity receiving
 * the result.
 */
package com.dorlarix.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class SinaWeiboShareClickListener implements View.OnClickListener {
   final ProductDetailInfoActivity activity;

   SinaWeiboShareClickListener(ProductDetailInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      BaseRecord record = new BaseRecord("050501", System.currentTimeMillis(), "", this.activity.sourceId, this.activity.weiboShareImageUrl, "", "", "V05", "V05");
      RecordOp.insertToDB(this.activity, record);
      Platform.ShareParams params = new Platform.ShareParams();
      // The text is the title, content and URL joined by single spaces, so "Tea", "Sale" and "u"
      // give "Tea Sale u", and a null part appears as the word null.
      params.setText(new StringBuilder(String.valueOf(this.activity.weiboShareTitle)).append(" ").append(this.activity.weiboShareContent).append(" ").append(this.activity.weiboShareUrl).toString());
      params.setImageUrl(this.activity.weiboShareImageUrl);
      Platform platform = ShareSDK.getPlatform(this.activity, SinaWeibo.NAME);
      platform.setPlatformActionListener(this.activity);
      platform.share(params);
   }
}
