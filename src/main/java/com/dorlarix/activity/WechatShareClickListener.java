/*
 * Shares the product to a WeChat friend. It stores a click record, builds ShareSDK share
 * parameters from the activity's share fields and hands them to the Wechat platform.
 */
package com.dorlarix.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

import java.util.Date;

/**
 * 点击分享后的 微信好友点击监听
 */
final class WechatShareClickListener implements OnClickListener {


	WechatShareClickListener(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}


	final ProductDetailInfoActivity activity;


	@Override
	public final void onClick(final View view) {

		// Unlike the share-task record, this one puts shareUrl in the third argument rather than
		// the fifth, with sourceId in the fourth.
		final BaseRecord productwxtask_oeb = new BaseRecord("050503", new Date().getTime(), activity.shareUrl,activity.sourceId, "","", "", "V05","V05");
		RecordOp.insertToDB(activity, productwxtask_oeb);

		final Platform.ShareParams sp = new Platform.ShareParams();
		Log.d("share", "weixin_sharetitle" + activity.shareTitle);
		Log.d("share", "weixin_content" + activity.shareDesc);
		Log.d("share", "weixin_img" + activity.shareImg);
		Log.d("share", "weixin_link" + activity.shareUrl);
		// Title, text, image and link come from the weixin share data the loader put in
		// shareTitle, shareDesc, shareImg and shareUrl, matching the log tags above.
		sp.setTitle(activity.shareTitle);
		sp.setText(activity.shareDesc);
		sp.setImageUrl(activity.shareImg);// 网络图片url
		sp.setUrl(activity.shareUrl);
		sp.setShareType(4);
		final Platform weixin = ShareSDK.getPlatform(activity, Wechat.NAME);
		// The activity itself is registered as the platform's action listener, so share results
		// are delivered to it.
		weixin.setPlatformActionListener(activity);
		// 执行图文分享
		weixin.share(sp);

	}

}
