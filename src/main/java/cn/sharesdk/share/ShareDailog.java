/*
 * Building a ShareDailog at once opens a ShareSDK one-key share dialog filled from the title,
 * image, link and text given to the constructor. Each share field is read through
 * CustomShareFieldsPage under its own key, with the constructor value or a fixed value passed as
 * the default. The PlatformActionListener callbacks turn each outcome into a message posted
 * through UIHandler: arg1 holds the status, arg2 the action and obj the platform. handleMessage
 * receives these messages but does not act on them.
 */
package cn.sharesdk.share;

import com.melrezo.android.R;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.dorlarix.activity.MainActivity;
import com.dorlarix.constants.AppConstants;

import java.util.HashMap;

public class ShareDailog implements Handler.Callback, PlatformActionListener {
	private TitleLayout llTitle;
	public Context mContext;
	public String mtitle;
	public String mimg;
	public String mlink;
	public String mtitletext;
	/**
	 * Passed to setShareFromQQAuthSupport; nothing shown here changes it from false.
	 */
	private boolean shareFromQQLogin = false;
	private View mView;

	public ShareDailog(Context context, String title, String img, String link,
			String titletext) {
		mContext = context;
		this.mtitle = title;
		this.mimg = img;
		this.mlink = link;
		this.mtitletext = titletext;
		Log.i("weibo", "onClick-------------------");
		// The dialog opens in the constructor: not silent, no fixed platform and no view capture.
		showShare(false, null, false);
	}


	private void showShare(boolean silent, String platform,
			boolean captureView) {
		OnekeyShare oks = new OnekeyShare();

		Log.i("share", "login json mtitle---" + mtitle);
		Log.i("share", "login json mimg---" + mimg);
		Log.i("share", "login json mlink---" + mlink);
		Log.i("share", "login json mtitletext---" + mtitletext);
		// notification icon
		oks.setNotification(R.drawable.app_logo, mContext.getString(R.string.app_name));

		oks.setTitle(CustomShareFieldsPage.getString("title",mtitle));
		oks.setTitleUrl( CustomShareFieldsPage.getString("titleUrl", "http://www.shop.example"));
		String text = CustomShareFieldsPage.getString("text",mtitletext);
		// When the text lookup yields null, the text falls back to entry 0 of
		// MainActivity.statusNames. When that map is null or has no key 0, a fixed string is used.
		if ((text != null)) {
			oks.setText(text);
		} else {
			if (MainActivity.statusNames != null
					&& MainActivity.statusNames.containsKey(0)) {
				oks.setText(MainActivity.statusNames.get(0));
			} else {
				oks.setText("微价");
			}

		}

		// When captureView is true, mView is shared instead of images. Otherwise the image path
		// and array come from AppConstants and the image URL comes from mimg.
		if (captureView) {
			oks.setViewToShare(mView);
		} else {
			
			oks.setImagePath(CustomShareFieldsPage.getString("imagePath", AppConstants.imagePath));
			
			oks.setImageUrl(CustomShareFieldsPage.getString("imageUrl",mimg));
				
			oks.setImageArray(new String[] {AppConstants.imagePath, AppConstants.extraImagePath});
		}

		oks.setUrl(CustomShareFieldsPage.getString("url", mlink));
		oks.setFilePath(CustomShareFieldsPage.getString("filePath", "微价"));
		oks.setComment(CustomShareFieldsPage.getString("comment", "分享"));
		oks.setSite(CustomShareFieldsPage.getString("site", mContext.getString(R.string.app_name)));
		oks.setSiteUrl(CustomShareFieldsPage.getString("siteUrl", "http://www.shop.example"));

		oks.setVenueName(CustomShareFieldsPage.getString("venueName", "ShareSDK"));
		oks.setVenueDescription(CustomShareFieldsPage.getString("venueDescription", "This is a beautiful place!"));
		// The location is fixed here and does not depend on any constructor argument.
		oks.setLatitude(23.056082f);
		oks.setLongitude(113.38571f);
		oks.setSilent(silent);

		oks.setShareFromQQAuthSupport(shareFromQQLogin);

		String theme = CustomShareFieldsPage.getString("theme", null);
		// SKYBLUE is picked only when the stored theme equals its lowercase name. A null or any
		// other value gives CLASSIC.
		if (OnekeyShareTheme.SKYBLUE.toString().toLowerCase().equals(theme)) {
			oks.setTheme(OnekeyShareTheme.SKYBLUE);
		} else {
			oks.setTheme(OnekeyShareTheme.CLASSIC);
		}

		// With a null platform, the choice is left to the user in the dialog.
		if (platform != null) {
			oks.setPlatform(platform);
		}

		oks.setDialogMode();

		// SSO stays enabled by default and is turned off only by an explicit false.
		boolean enableSSO = CustomShareFieldsPage.getBoolean("enableSSO", true);

		if (!enableSSO) {
			oks.disableSSOWhenAuthorize();
		}

		oks.setShareContentCustomizeCallback(new ShareContentCustomize());
		oks.setEditPageBackground(mView);
		oks.setInstallUrl("http://www.shop.example");
		oks.setExecuteUrl("kakaoTalkTest://starActivity");
		oks.show(mContext);
	}

	/**
	 * Status codes in arg1: 1 means complete, 2 means error, 3 means cancel. ThirdLogin uses the
	 * same scheme.
	 */
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Reads the platform but takes no action, and returns false.
	 */
	public boolean handleMessage(Message msg) {
		Object obj = msg.obj;
		return false;
	}
}
