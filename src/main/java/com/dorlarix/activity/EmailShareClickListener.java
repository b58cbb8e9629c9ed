/*
 * Handles a tap on the email share option. It first stores a BaseRecord stamped with the current
 * time, the activity's sourceId and its shareUrl through RecordOp. It then builds ShareSDK share
 * parameters from the activity's shareTitle, shareDesc, shareUrl and shareImg and hands them to
 * the Email platform.
 */
package com.dorlarix.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class EmailShareClickListener implements View.OnClickListener {
   final ProductDetailInfoActivity activity;

   EmailShareClickListener(ProductDetailInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      BaseRecord record = new BaseRecord("050507", System.currentTimeMillis(), "", this.activity.sourceId, this.activity.shareUrl, "", "", "V05", "V05");
      RecordOp.insertToDB(this.activity, record);
      Platform.ShareParams params = new Platform.ShareParams();
      params.setTitle(this.activity.shareTitle);
      params.setText(this.activity.shareDesc);
      params.setUrl(this.activity.shareUrl);
      params.setImageUrl(this.activity.shareImg);
      Platform platform = ShareSDK.getPlatform(this.activity, Email.NAME);
      // The activity is registered before the share starts so that it receives the outcome of the
      // share begun on the next line.
      platform.setPlatformActionListener(this.activity);
      platform.share(params);
   }
}
