/*
 * Handles a tap on the WeChat Moments share option. It stores a BaseRecord for the click with the
 * activity's shareUrl and logs that link. It then fills ShareSDK parameters from the share title,
 * description, URL and image and shares them on the WechatMoments platform, with the activity as
 * the result listener.
 */
package com.dorlarix.activity;

import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class WechatMomentsShareClickListener implements View.OnClickListener {
   final ProductDetailInfoActivity activity;

   WechatMomentsShareClickListener(ProductDetailInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      BaseRecord record = new BaseRecord("050502", System.currentTimeMillis(), "", this.activity.sourceId, this.activity.shareUrl, "", "", "V05", "V05");
      RecordOp.insertToDB(this.activity, record);
      Platform.ShareParams params = new Platform.ShareParams();
      StringBuilder message = (new StringBuilder("weixin_link")).append(this.activity.shareUrl);
      String logText = message.toString();
      Log.d("dorian", logText);
      params.setTitle(this.activity.shareTitle);
      params.setText(this.activity.shareDesc);
      params.setUrl(this.activity.shareUrl);
      params.setImageUrl(this.activity.shareImg);
      // Unlike the other share listeners, this one sets an explicit share type, passed as the
      // number 4.
      params.setShareType(4);
      Platform platform = ShareSDK.getPlatform(this.activity, WechatMoments.NAME);
      platform.setPlatformActionListener(this.activity);
      platform.share(params);
   }
}
