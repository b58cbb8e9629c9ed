/*
 * Shares the activity's current title, description, image and link to a WeChat friend chat through
 * ShareSDK. It writes any pending usage record first and logs each field. ShareTask or
 * CutShareTask sets these values before the popup opens, and the activity is the listener that
 * receives the share result.
 */
package com.dorlarix.activity;

import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dorlarix.record.business.RecordOp;

final class WechatShareClickListener2 implements View.OnClickListener {
    final BaseActivity activity;

    WechatShareClickListener2(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    public final void onClick(View view) {
        if(activity.record != null)
            RecordOp.insertToDB(activity, activity.record);
        Platform.ShareParams shareparams = new Platform.ShareParams();
        shareparams.setTitle(activity.shareTitle);
        shareparams.setText(activity.shareDesc);
        shareparams.setImageUrl(activity.shareImg);
        shareparams.setUrl(activity.shareUrl);
        Log.i("tracer", (new StringBuilder("title---")).append(activity.shareTitle).toString());
        Log.i("tracer", (new StringBuilder("content---")).append(activity.shareDesc).toString());
        Log.i("tracer", (new StringBuilder("link---")).append(activity.shareUrl).toString());
        Log.i("tracer", (new StringBuilder("img---")).append(activity.shareImg).toString());
        shareparams.setShareType(4);
        Platform platform = ShareSDK.getPlatform(activity, cn.sharesdk.wechat.friends.Wechat.NAME);
        // Set before share() so that this request's result callbacks go to the activity.
        platform.setPlatformActionListener(activity);
        platform.share(shareparams);
    }
}
