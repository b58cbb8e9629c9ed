/*
 * Login screen whose working path is Wechat sign-in through ShareSDK. A cached union id and
 * nickname from PreferenceStore log in at once, and an already authorized platform supplies them
 * directly; otherwise showUser requests them, and the answer arrives in onComplete, onError or
 * onCancel. Each route ends in loginWithWechat, which starts a LoginTask with the device token.
 * Status toasts are posted as codes 1 to 5 through ShareSDK's UIHandler to handleMessage.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorlarix.bean.Login;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements Handler.Callback , OnClickListener, OnTouchListener, PlatformActionListener {
	

	ImageView firstImage;
	ImageView secondImage;
	EditText usernameInput;
	EditText passwordInput;
	protected WishProgressDialog progressDialog6;
	private LinearLayout touchLayout;
	private Intent intent = null;
	private Button loginButton;
	private LinearLayout loginLayout;
	private String username;
	String loginType;
	private TextWatcher usernameWatcher = new LoginUsernameWatcher(this);
	private TextWatcher passwordWatcher = new LoginPasswordWatcher(this);
	Handler handler = new Handler();
	Login.Data loginData;
	private View wechatView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialised before any Wechat platform is created in onClick, and it is
		// stopped again in onDestroy.
		ShareSDK.initSDK(this);
		setContentView(R.layout.activity_login);
		if (getIntent() != null && getIntent().getExtras() != null) {
			username = getIntent().getExtras().getString("username");
			// Extras are read only when present; "type" carries values such as the "unguide" sent
			// by JsWebviewActivity.
			loginType = getIntent().getExtras().getString("type");
		}

		
		wechatView = findViewById(R.id.wexinLayout);
		wechatView.setOnClickListener(this);

		loginLayout = (LinearLayout) findViewById(R.id.login_layout);
		loginButton = (Button) findViewById(R.id.login_button);

		loginLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findViewById(R.id.find_password).setOnClickListener(this);

			touchLayout = (LinearLayout) findViewById(R.id.touch_layout);
			touchLayout.setOnTouchListener(this);


		progressDialog6 = new WishProgressDialog(this, getResources().getString(R.string.loading));
		progressDialog6.setIndeterminate(false);	//false	圆形滚动条　true	进度条
		// The dialog is not cancelable, so the user cannot dismiss it with back while it is
		// showing.
		progressDialog6.setCancelable(false);
	}
	
	@Override
	public void onClick(View v) {
		
		
		switch (v.getId()) {
	
			case R.id.login_layout:
				// -1 is RESULT_OK, so a caller such as JsWebviewActivity reloads its page after
				// this screen closes.
				setResult(-1);
				finish();

				break;
			case R.id.login_button:
				setResult(-1);
				finish();

			break;
			case R.id.find_password:
				startActivity(new Intent(this, FindPasswordActivity.class));
				break;
			
			
			
			case R.id.wexinLayout:
				 
				 // Every Wechat tap is logged as record "1002" before any login attempt.
				 BaseRecord wechatRecord= new BaseRecord("1002", System.currentTimeMillis(), "", "", "", "", "", "V10", "V01");
			     RecordOp.insertToDB(LoginActivity.this, wechatRecord);
				        Log.i("weibo", "--wechat----------");
					   String[] info = PreferenceStore.getWexinInfo(LoginActivity.this);
					   // A saved union id and nickname skip the platform entirely.
					   if(info != null){
						   loginWithWechat(info[0], info[1], PreferenceStore.getDeviceToken(LoginActivity.this));
				   }else {
					Platform wechat = new Wechat(LoginActivity.this);
					// isValid means the platform already holds an authorization, so the union id
					// is read from its stored data and cached for next time.
					if (wechat.isValid()) {
						String userId = wechat.getDb().get("unionid");
						PreferenceStore.saveWexinInfo(this, new String[] {userId, wechat.getDb().getUserName()});
						// With a non-empty union id the method logs in and breaks out here,
						// skipping the showUser request below.
						if (!TextUtils.isEmpty(userId)) {
							UIHandler.sendEmptyMessage(1, this);
							showToastWithName(wechat.getName());
							loginWithWechat(wechat.getDb().get("unionid"), wechat.getDb().getUserName(), PreferenceStore.getDeviceToken(LoginActivity.this));
							break;
						}
					
				}

				// Reached when the platform is not yet authorized or has no union id. SSO is
				// enabled and showUser(null) fetches the user's info, reporting back to this
				// activity's listener methods.
				wechat.setPlatformActionListener(this);
				wechat.SSOSetting(true);
				wechat.showUser(null);
					   } 
				   
				
				  break;
		}
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	  
	
	private void loginWithWechat(String unionid, String nickname, String deviceToken) {
		new LoginTask(this, unionid, nickname, deviceToken).execute("");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean ret = true;

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back finishes with the same -1 result as the login row and button.
				setResult(-1);
				finish();
				ret = false;
				break;
	
			default:
				ret = super.onKeyDown(keyCode, event);
				break;
		}
		
		return ret;
	} 

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				VelocityUtil.lastTouchX = event.getRawX();
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getRawX();
				VelocityUtil.lastTouchY = x;
				int dataX = (int) (x - VelocityUtil.lastTouchX);
				int horizontalVelocity = VelocityUtil.getHorizontalVelocity();
				// Same swipe rule as the letter screens: more than 150 px right of the down point
				// at a horizontal velocity above 200 closes the screen.
				if (dataX > 150 && horizontalVelocity > 200) {
					this.finish();
					this.overridePendingTransition(R.anim.activity_in,
							R.anim.activity_out);
				}
				break;
			case MotionEvent.ACTION_UP:
				VelocityUtil.releaseTracker();
				break;
		}

		
		return true;
	}

	
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
	
		Log.i("weibo", "onComplete ");
		// Only the user-info action carries the union id. It is cached and used to log in, and
		// then the code 5 toast and a nickname toast follow; other actions only log.
		if (action == Platform.ACTION_USER_INFOR) {
			   
			Log.i("weibo", "onComplete action == Platform.ACTION_USER_INFOR");
			PreferenceStore.saveWexinInfo(this, new String[] {res.get("unionid").toString(), platform.getDb().getUserName()});
			loginWithWechat(res.get("unionid").toString(), platform.getDb().getUserName(), PreferenceStore.getDeviceToken(LoginActivity.this));
			Log.i("weibo", "platform.getDb().getUin:"+platform.getDb().get("unionid"));
			UIHandler.sendEmptyMessage(5, this);
			String nicknameString = platform.getName();
			String idString = platform.getDb().getUserId();
			showToastWithName(nicknameString);
			
		}
			Log.i("weibo", "onComplete ========= ");
			System.out.println(res);
			System.out.println("------User Name ---------"
					+ platform.getDb().getUserName());
			System.out.println("------User ID ---------" + platform.getDb().getUserId());

	}

	@Override
	public void onError(Platform arg0, int action, Throwable arg2) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(4, this);
		}
		arg2.printStackTrace();
	}

	@Override
	public void onCancel(Platform arg0, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	
	private void showToastWithName(String name) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = name;
		UIHandler.sendMessage(msg, this);
	}
	/**
	 * Each code matches one sender: 1 from the already-authorized path, 2 from showToastWithName
	 * with the name in obj, 3 from onCancel, 4 from onError and 5 from onComplete.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// wechat重复请求权限
			Toast.makeText(LoginActivity.this, R.string.duplicate_authortized, Toast.LENGTH_SHORT).show();
		}
		break;
		case 2: {
			String nicknameString = msg.obj + "";
			// 显示微信用户昵称
			
			String text = getString(R.string.authorized_nickname, nicknameString);
			Toast.makeText(LoginActivity.this, text, Toast.LENGTH_SHORT)
					.show();
		}
		break;
		case 3: {
			// 取消请求授权
			Toast.makeText(LoginActivity.this, R.string.authorize_canceled, Toast.LENGTH_SHORT).show();
		}
		break;
		case 4: {
			// 授权失败
			Toast.makeText(LoginActivity.this, R.string.authorize_failed, Toast.LENGTH_SHORT).show();
		}
		break;
		case 5 : {
			// 授权成功
			Toast.makeText(LoginActivity.this, R.string.authoried, Toast.LENGTH_SHORT).show();
		}
		break;
	}
		
		// Returns false for every code, including those that showed a toast.
		return false;
	}



}
