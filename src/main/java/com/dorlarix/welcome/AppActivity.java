/*
 * Splash screen that shows the app_activity layout and sets up ShareSDK and the umeng analytics
 * key and channel in onCreate. On each resume it plays the intro_close animation on the root view
 * with a SplashAnimationListener attached. Resume and pause are forwarded to umeng MobclickAgent
 * and JPush, so their session tracking follows this activity's lifecycle. userData is filled by
 * WeiboLoginTask after a successful login.
 */
package com.dorlarix.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.melrezo.android.R;
import com.dorlarix.activity.BaseActivity;
import com.dorlarix.bean.Login;

public class AppActivity extends BaseActivity {

	private View rootView;
	static int splashDelay = 500;
	private Animation splashAnimation;
	private Context activityContext;
	Login.Data userData;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = View.inflate(this, R.layout.app_activity, null);
		setContentView(rootView);

		ShareSDK.initSDK(this);

		AnalyticsConfig.setAppkey("YOUR_UMENG_APPKEY");
		AnalyticsConfig.setChannel("YingYongBaoAndroid");

		activityContext = this;
        
	}

	public void onResume() {
		// The animation is reloaded on every resume, so coming back to this screen plays it again
		// with a fresh listener.
		splashAnimation = AnimationUtils
				.loadAnimation(this, R.anim.intro_close);
		rootView.startAnimation(splashAnimation);
		splashAnimation
				.setAnimationListener(new SplashAnimationListener(this));

		super.onResume();
		
		// umeng
		MobclickAgent.onResume(this);
		
		// jpush
		JPushInterface.onResume(this);
	}

	public void onPause() {
		super.onPause();
		
		// umeng
		MobclickAgent.onPause(this);
		
		// jpush
		JPushInterface.onPause(this);
		
	}
	
}
