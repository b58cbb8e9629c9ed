/*
 * Shares the activity's current share fields to WeChat Moments through ShareSDK, after writing any
 * pending usage record. ShareTask or CutShareTask fills those fields, and the activity receives
 * the share outcome as the platform's action listener.
 */
package com.dorlarix.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dorlarix.record.business.RecordOp;

final class WechatMomentsShareClickListener2 implements View.OnClickListener {
    final BaseActivity activity;

    WechatMomentsShareClickListener2(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    public final void onClick(View view) {
        if(activity.record != null)
            RecordOp.insertToDB(activity, activity.record);
        Platform.ShareParams shareparams = new Platform.ShareParams();
        shareparams.setTitle(activity.shareTitle);
        shareparams.setText(activity.shareDesc);
        shareparams.setUrl(activity.shareUrl);
        shareparams.setImageUrl(activity.shareImg);
        shareparams.setShareType(4);
        Platform platform = ShareSDK.getPlatform(activity, cn.sharesdk.wechat.moments.WechatMoments.NAME);
        // Registered before share() so that the callbacks for this request reach the activity.
        platform.setPlatformActionListener(activity);
        platform.share(shareparams);
    }
}
