/*
 * Handles a tap on the QZone share option. It stores a BaseRecord for the click carrying
 * qzoneShareUrl, logs the title, content, link and image values at debug level, and then passes
 * them to ShareSDK's QZone platform.
 */
package com.dorlarix.activity;

import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class QZoneShareClickListener implements View.OnClickListener {
   final ProductDetailInfoActivity activity;

   QZoneShareClickListener(ProductDetailInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      BaseRecord record = new BaseRecord("050504", System.currentTimeMillis(), "", this.activity.sourceId, this.activity.qzoneShareUrl, "", "", "V05", "V05");
      RecordOp.insertToDB(this.activity, record);
      Platform.ShareParams params = new Platform.ShareParams();
      // Each debug line is the prefix followed directly by the value with no separator, so a null
      // value is logged as the text null.
      StringBuilder message = new StringBuilder("qqzone_sharetitle");
      ProductDetailInfoActivity owner = this.activity;
      StringBuilder titleMessage = message.append(owner.qzoneShareTitle);
      String logText = titleMessage.toString();
      Log.d("dorian", logText);
      params.setTitle(this.activity.qzoneShareTitle);
      message = (new StringBuilder("qqzone_content")).append(this.activity.qzoneShareContent);
      logText = message.toString();
      Log.d("dorian", logText);
      message = (new StringBuilder("qqzone_link")).append(this.activity.qzoneShareUrl);
      logText = message.toString();
      Log.d("dorian", logText);
      message = (new StringBuilder("qqzone_img")).append(this.activity.qzoneShareImageUrl);
      logText = message.toString();
      Log.d("dorian", logText);
      // The content also serves as the site name, and the same qzoneShareUrl fills the site URL,
      // the URL and the title URL.
      params.setText(this.activity.qzoneShareContent);
      params.setSite(this.activity.qzoneShareContent);
      params.setSiteUrl(this.activity.qzoneShareUrl);
      params.setUrl(this.activity.qzoneShareUrl);
      params.setTitleUrl(this.activity.qzoneShareUrl);
      params.setImageUrl(this.activity.qzoneShareImageUrl);
      Platform platform = ShareSDK.getPlatform(this.activity, QZone.NAME);
      // The activity is set as listener before share is called so that it receives the share
      // result.
      platform.setPlatformActionListener(this.activity);
      platform.share(params);
   }
}
