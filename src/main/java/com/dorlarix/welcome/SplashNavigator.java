/*
 * Decides where the app goes after the splash. A cached login whose mobile is not "-1" opens
 * MainActivity directly. Otherwise it either shows the WelcomeActivity guide or starts a
 * WeiboLoginTask, which then does the navigation itself. Each branch that opens a screen here also
 * finishes the splash activity held by the SplashAnimationListener.
 */
package com.dorlarix.welcome;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.app.MainApplication;
import com.dorlarix.support.PreferenceStore;

final class SplashNavigator implements Runnable {
	
	final SplashAnimationListener activityHolder;

	SplashNavigator(SplashAnimationListener activityHolder) {
		this.activityHolder = activityHolder;
	}

	@Override
	public final void run() {
		// A mobile of "-1" marks an account with no bound phone number, so such a login does not
		// go straight to the main screen.
		if (MainApplication.getInstance().getLoginData() != null
				&& !MainApplication.getInstance().getLoginData().getMobile()
						.equals("-1")) {

			Intent localIntent = new Intent(this.activityHolder.activity,
					MainActivity.class);
			this.activityHolder.activity.startActivity(localIntent);
			
			activityHolder.activity.overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
			
			this.activityHolder.activity.finish();

		} else {
			// An "exit" flag in the "melrezo" preferences, false by default, skips auto-login and
			// shows the guide.
			if (Boolean.valueOf(
					activityHolder.activity.getSharedPreferences("melrezo", 0).getBoolean("exit", false))) {
				
				Intent localIntent = new Intent(this.activityHolder.activity, WelcomeActivity.class);
				this.activityHolder.activity.startActivity(localIntent);
				
				activityHolder.activity.overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
				
				this.activityHolder.activity.finish();
				
			} else {
				// Stored credentials take priority: index 0 is sent as the union id and index 1 as
				// the nickname.
				String[] userInfo = PreferenceStore.getWexinInfo(this.activityHolder.activity);
				if (userInfo != null) {
					// 进行微信登陆
					new WeiboLoginTask(this.activityHolder.activity, 
							userInfo[0], 
							userInfo[1], 
							PreferenceStore.getDeviceToken(this.activityHolder.activity))
						.execute("");
				} else {
					// 通过api获取
					Platform weChat = new Wechat(this.activityHolder.activity);
					// When nothing is stored, a still-valid ShareSDK Wechat session supplies the
					// union id and user name. If that session is not valid either, the guide is
					// shown.
					if (weChat.isValid()) {
						// 进行微信登陆
						new WeiboLoginTask(this.activityHolder.activity, 
								weChat.getDb().get("unionid"), 
								weChat.getDb().getUserName(), 
								PreferenceStore.getDeviceToken(this.activityHolder.activity)).execute("");
					} else {
						Intent localIntent = new Intent(this.activityHolder.activity, WelcomeActivity.class);
						this.activityHolder.activity.startActivity(localIntent);
						activityHolder.activity.overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
						this.activityHolder.activity.finish();
					}
				}
			}
		}
	}
}
