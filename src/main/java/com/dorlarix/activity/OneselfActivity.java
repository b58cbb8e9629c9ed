package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.MessageInfo;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.StorageUtil;
import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateInfoCallback;
import com.dorlarix.update.UpdateManager;
import com.dorlarix.update.UpdateNotification;

import java.util.ArrayList;

/**
 * Personal center screen. It shows the logged-in or logged-out section, routes each menu tap,
 * keeps the unread-message mark current and receives update-check results.
 */
public class OneselfActivity extends BaseActivity implements OnClickListener,
		UpdateInfoCallback {
	ScrollView scrollView;
	private LinearLayout loggedOutView;
	private LinearLayout loggedInView;
	private TextView nicknameText;
	private TextView balanceText;
	private TextView versionText;
	private Button loginButton;
	private Button logoutButton;
	private Button backButton;
	private RelativeLayout orderLayout;
	private RelativeLayout balanceLayout;
	private RelativeLayout letterLayout;
	private RelativeLayout addressLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout agreementLayout;
	private RelativeLayout vouchersLayout;
	private RelativeLayout collectionLayout;
	private RelativeLayout changePasswordLayout;
	private LinearLayout headerLayout;
	private LinearLayout cutLayout;
	private LinearLayout marioLayout;
	private LinearLayout orderListLayout;
	private ImageView updateBadge;
	Context context;
	LocalBroadcastManager localBroadcastManager;
	private ArrayList<MessageInfo> messages;
	//New Message Mark button 
	ImageView newMsgImage;
	SmsBroadCastReceiver smsReceiver;
	private Intent intent = null;
	private ImageView scanButton;
	private RelativeLayout faqLayout;
	/**
	 * Update results are posted through this handler, as message 104 or as toast runnables.
	 */
	private final Handler handler = new OneselfActivityHandler(this);
	private ProgressDialog progressDialog8;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneself_view);
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		
		// init cutLayout
		cutLayout = (LinearLayout)findViewById(R.id.cut_layout);
		cutLayout.setOnClickListener(this);
		
		// init marioLayout
		marioLayout = (LinearLayout)findViewById(R.id.mario_layout);
		marioLayout.setOnClickListener(this);
		
		scanButton = (ImageView) findViewById(R.id.scanning_button);
		scanButton.setOnClickListener(this);
		
		orderListLayout = (LinearLayout)findViewById(R.id.order_list_layout);
		
		logoutButton = (Button) findViewById(R.id.logout_button);
		backButton = (Button) findViewById(R.id.back_button);
		
		headerLayout = (LinearLayout) findViewById(R.id.top_layout);
		headerLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		context = this;
		
		orderLayout = (RelativeLayout) findViewById(R.id.order_layout);
		balanceLayout = (RelativeLayout) findViewById(R.id.balance_layout);
		letterLayout = (RelativeLayout) findViewById(R.id.letter_layout);
		addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
		agreementLayout = (RelativeLayout) findViewById(R.id.agreement_layout);
		vouchersLayout = (RelativeLayout) findViewById(R.id.vouchers_layout);
		collectionLayout = (RelativeLayout)findViewById(R.id.collection_layout);
		changePasswordLayout = (RelativeLayout)findViewById(R.id.change_password_layout);
		updateLayout = (RelativeLayout)findViewById(R.id.update_layout);
		loggedOutView = (LinearLayout) findViewById(R.id.logged_out_view);
		loggedInView = (LinearLayout) findViewById(R.id.logged_in_view);
		nicknameText = (TextView) findViewById(R.id.nickname_text);
		balanceText = (TextView) findViewById(R.id.balance_text);
		faqLayout = (RelativeLayout)findViewById(R.id.faq_layout);
		versionText = (TextView)findViewById(R.id.version_text);
		updateBadge = (ImageView)findViewById(R.id.update_badge);
		newMsgImage = (ImageView) findViewById(R.id.new_msg_img);
		
		logoutButton.setOnClickListener(this);		
		orderLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		letterLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		faqLayout.setOnClickListener(this);
		vouchersLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		changePasswordLayout.setOnClickListener(this);
		orderListLayout.setOnClickListener(this);
		// A null or empty token counts as logged out. With a token, the section shown still
		// depends on the login data.
		if (HttpUtils.getLoginToken(MainApplication.getInstance()) == null || HttpUtils.getLoginToken(MainApplication.getInstance()).equals("")) {
			showLoggedOutView();
		} else {
			Log.i("weibo", "initView---------");
			showAccountBalance();
		}
		versionText.setText("当前版本：" + CommonUtil.getAppVersionName(this));
		// The badge shows whenever the installed version name differs from the one held by the
		// application instance. equals is called on the installed name, so it must not be null.
		if (CommonUtil.getAppVersionName(this).equals(MainApplication.getInstance().getVersionName())) {
			updateBadge.setVisibility(View.GONE);
		} else {
			updateBadge.setVisibility(View.VISIBLE);
		}
		
		// 设置未读消息指示图片状态
		updateNewMsgIndicator();
		// 注册接收器
		smsReceiver  = new SmsBroadCastReceiver(OneselfActivity.this);
		// Registered here and unregistered in onDestroy. The action added here must match the one
		// the receiver checks.
		localBroadcastManager = LocalBroadcastManager.getInstance(OneselfActivity.this);
		IntentFilter intentFilter = new IntentFilter();
		Log.i("weibo", "register BROADCAST_MSG----------");
		intentFilter.addAction("com.dorlarix.push");
		localBroadcastManager.registerReceiver(smsReceiver, intentFilter);		
	}
	
	//检查是否有未读信息，更改"个人中心"message图标的状态
	private void updateNewMsgIndicator(){
		//是否由未读信息
		boolean hasUnread=false;
		// A null or empty list means nothing is unread. The loop stops at the first unread
		// message.
		messages = MessageDatabase.getInstance(this).loadMessages();
		if(messages!=null&&messages.size()>0){
			for(int i=0;i<messages.size();i++){
				if(!messages.get(i).isRead()){
					hasUnread=true;
					break;
				}
			}
		}
		if(hasUnread){
			Log.i("weibo", "newMsgImg.setVisibility(View.VISIBLE)");
			newMsgImage.setVisibility(View.VISIBLE);
		}else{
			Log.i("weibo", "newMsgImg.setVisibility(View.gone)");
			newMsgImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The logged-in section needs login data and a mobile other than "-1". getMobile() must not
	 * return null here.
	 */
	private void showAccountBalance() {
		Log.i("weibo", "showAccountBalanceView");
		if (MainApplication.getInstance().getLoginData() != null) {
			if(!MainApplication.getInstance().getLoginData().getMobile().equals("-1")){
				Log.i("weibo", "getLoginData().getMobile(==-1");
				nicknameText.setText(getResources().getText(R.string.nickname_label) + MainApplication.getInstance().getLoginData().getNickname());
				balanceText.setText(getResources().getText(R.string.blance_label) + "￥" + CommonUtil.parseHundredths(MainApplication.getInstance().getLoginData().getAccount_balance()));
				loggedOutView.setVisibility(View.GONE);
				loggedInView.setVisibility(View.VISIBLE);
				logoutButton.setVisibility(View.VISIBLE);
				logoutButton.setEnabled(true);
				logoutButton.setClickable(true);
				
			}else{
				showLoggedOutView();
			}
		}else {
			showLoggedOutView();
		}
	}
	/**
	 * Disabled as well as hidden, so the invisible logout button cannot take taps.
	 */
	final void showLoggedOutView() {
		loggedOutView.setVisibility(View.VISIBLE);
		loggedInView.setVisibility(View.GONE);
		logoutButton.setVisibility(View.INVISIBLE);
		logoutButton.setEnabled(false);
		logoutButton.setClickable(false);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_layout:
		case R.id.back_button:
			finish();
			break;
		case R.id.scanning_button: {
		//统计点击二维码扫描按钮
		RecordOp.insertToDB(this, new BaseRecord("0102", System.currentTimeMillis(), "", "", "", "", "",
					"V01", "V28"));
			Intent intent = new Intent();
			intent.setClass(this, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 1 is shared with the letter screen. On RESULT_OK both refresh the
			// unread mark.
			startActivityForResult(intent, 1);
			break;
		}
		case R.id.order_layout:
			//统计点击“我的订单”按钮
		RecordOp.insertToDB(this, new BaseRecord("010605", System.currentTimeMillis(), "", "", "", "", "",
					"V0106", "V14"));
			// Same gate as the other account entries. No token or no login data opens login with
			// "unguide", and a mobile of "-1" opens phone binding.
			if (HttpUtils.getLoginToken(MainApplication.getInstance()) == null || HttpUtils.getLoginToken(MainApplication.getInstance()).equals("")) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			} else {
				if(MainApplication.getInstance().getLoginData() != null){
					if(MainApplication.getInstance().getLoginData().getMobile().equals("-1")){
						startActivity(new Intent(this, PhoneNumberBinding.class));
					}else{
						intent = new Intent(this, MyOrderActivity.class);
						startActivity(intent);
						// This break leaves the switch early, with the same effect as the outer
						// one.
						break;
					}
				}else{
					Intent loginIntent = new Intent(this, LoginActivity.class);
					loginIntent.putExtra("type", "unguide");
					startActivity(loginIntent);
				}
				
			}
			break;
		case R.id.vouchers_layout:
			if (HttpUtils.getLoginToken(MainApplication.getInstance()) == null || HttpUtils.getLoginToken(MainApplication.getInstance()).equals("")) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			} else {
				if(MainApplication.getInstance().getLoginData() != null){
					if(MainApplication.getInstance().getLoginData().getMobile().equals("-1")){
						startActivity(new Intent(this, PhoneNumberBinding.class));
					}else{
						intent = new Intent(this, MyVouchersActivity.class);
						startActivity(intent);
						break;
					}
				}else{
					Intent loginIntent = new Intent(this, LoginActivity.class);
					loginIntent.putExtra("type", "unguide");
					startActivity(loginIntent);
				}
			}
			break;
		case R.id.balance_layout:
			//统计“账户充值”
		RecordOp.insertToDB(this, new BaseRecord("010606", System.currentTimeMillis(), "", "", "", "", "",
					"V0106", "V15"));
			if (HttpUtils.getLoginToken(MainApplication.getInstance()) == null || HttpUtils.getLoginToken(MainApplication.getInstance()).equals("")) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			} else {
				if(MainApplication.getInstance().getLoginData() != null){
					if(MainApplication.getInstance().getLoginData().getMobile().equals("-1")){
						startActivity(new Intent(this, PhoneNumberBinding.class));
					}else{
						intent = new Intent();
						intent.putExtra("my_balance", MainApplication.getInstance().getLoginData().getAccount_balance());
						intent.setClass(context, MyBalanceActivity.class);
						startActivity(intent);
					}
				}else{
					Intent loginIntent = new Intent(this, LoginActivity.class);
					loginIntent.putExtra("type", "unguide");
					startActivity(loginIntent);
				}
				
			}
			break;
		case R.id.recharge_layout:
			// Checks only the login data, not the token, as do the cut, mario and order list
			// entries.
			if (MainApplication.getInstance().getLoginData() != null) {
				if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
					startActivity(new Intent(this, PhoneNumberBinding.class));
				} else {
					intent = new Intent(this, RechargeActivity.class);
					startActivity(intent);
				}
			} else {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			}
			break;
		case R.id.address_layout:
		//统计点击“收货地址”按钮
		RecordOp.insertToDB(this, new BaseRecord("010607", System.currentTimeMillis(), 
					"http://m.auction.example/web/qanda2.html"
					, "", "", "", "",
					"V0106", "V16"));
			if (HttpUtils.getLoginToken(MainApplication.getInstance()) == null || HttpUtils.getLoginToken(MainApplication.getInstance()).equals("")) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			} else {
				if(MainApplication.getInstance().getLoginData() != null){
					if(MainApplication.getInstance().getLoginData().getMobile().equals("-1")){
						startActivity(new Intent(this, PhoneNumberBinding.class));
					}else{
						intent = new Intent(this, ShoppingAddressListActivity.class);
						startActivity(intent);
					}
				}else{
					Intent loginIntent = new Intent(this, LoginActivity.class);
					loginIntent.putExtra("type", "unguide");
					startActivity(loginIntent);
				}
				
			}
			break;
		case R.id.letter_layout:
			//统计意见反馈
		RecordOp.insertToDB(this, new BaseRecord("010608", System.currentTimeMillis(), "", "", "", "", "",
					"V0106", "V17"));
			intent = new Intent(this, LetterActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.collection_layout:
		case R.id.change_password_layout:
			if (HttpUtils.getLoginToken(MainApplication.getInstance()) == null || HttpUtils.getLoginToken(MainApplication.getInstance()).equals("")) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			} else {
				if(MainApplication.getInstance().getLoginData() != null){
					if(MainApplication.getInstance().getLoginData().getMobile().equals("-1")){
						startActivity(new Intent(this, PhoneNumberBinding.class));
					}else{
						intent = new Intent(this, v.getId() == R.id.collection_layout ? MyCollectionActivity.class : ChangePasswordActivity.class);
						startActivity(intent);
					}
				}else{
					Intent loginIntent = new Intent(this, LoginActivity.class);
					loginIntent.putExtra("type", "unguide");
					startActivity(loginIntent);
				}
				
			}
			break;
		case R.id.update_layout:
		//统计“检查更新”按钮
		RecordOp.insertToDB(this, new BaseRecord("010611", System.currentTimeMillis(), "", "", "", "", "",
					"V0106", "V21"));
			// Branches by download state. Each earlier branch returns, so only the last path
			// starts a fresh check with the progress dialog.
			UpdateManager updateManager = UpdateManager.getInstance((Context) this);

			if (updateManager.getState() == 3) {
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this, getString(R.string.update_downloading_until_pause), 0).show();
				// With no SD card mounted, the download is not resumed and the toast is posted
				// through the handler.
				if (!StorageUtil.isSdCardMounted()) {
					String text = getString(R.string.update_sdcard_invaild);
					handler.post(new OneselfActivityToast(this, text));
					return;
				}

				updateManager.resumeDownload();
				UpdateNotification.cancelNotification(this);
				updateManager.refreshNotification();
				return;
			}

			// State 2 shows the notification and checks again without the progress dialog.
			if (updateManager.getState() == 2) {
				UpdateNotification.cancelNotification(this);
				updateManager.refreshNotification();
				UpdateManager.getInstance((Context) this).checkUpdate(this, this);
				return;
			}

			// Returns while a check is running, so a second check and dialog are not started.
			if (UpdateManager.getInstance((Context) this).isChecking()) {
				Toast.makeText(this, getString(R.string.update_downloading), 0).show();
				return;
			}

			UpdateManager.getInstance((Context) this).checkUpdate(this, this);
			// Created once and reused. onUpdateInfo dismisses it.
			if (progressDialog8 == null) {
				progressDialog8 = new ProgressDialog(this);
				progressDialog8.setTitle(getString(R.string.update_version));
				progressDialog8.setMessage(getString(R.string.update_loading));
				progressDialog8.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			}
			progressDialog8.show();
			break;
		case R.id.logout_button:
			//统计"退出"按钮
		RecordOp.insertToDB(this, new BaseRecord("010612", System.currentTimeMillis(), "", "", "", "", "",
					"V0106", ""));
			// The dialog's confirm button carries the logout listener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.logout_confirm_msg));
			builder.setPositiveButton(getResources().getString(R.string.confirm_button), new OneselfActivityLogoutConfirmListener(this));
			builder.setNegativeButton(getResources().getString(R.string.cancel_button), new OneselfActivityDismissListener(this));
			builder.create().show();
			break;
		case R.id.agreement_layout:
			RecordOp.insertToDB(this, new BaseRecord("010610", System.currentTimeMillis(), "http://m.auction.example/web/agreement.html?n=1",
					"", "", "", "","V0106", "V19"));
			intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("url", "http://m.auction.example/web/agreement.html?n=1");
			intent.putExtra("data_type", "2");
			intent.putExtra("title", getResources().getString(R.string.agreement_title1));
			startActivity(intent);
			break;
			
		case R.id.faq_layout:
			RecordOp.insertToDB(this, new BaseRecord("010609", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html",
					"", "", "", "", "V0106", "V18"));
			intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("url", "http://m.auction.example/web/qanda2.html");
			intent.putExtra("data_type", "2");
			intent.putExtra("title", getResources().getString(R.string.qanda_title));
			startActivity(intent);
			break;
			
		case R.id.cut_layout:{
			RecordOp.insertToDB(this, new BaseRecord("010602", System.currentTimeMillis(), "",
					"", "", "", "", "V0106", "V11"));
			if (MainApplication.getInstance().getLoginData() != null) {
				if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
					startActivity(new Intent(OneselfActivity.this, PhoneNumberBinding.class));
				} else {
					intent = new Intent(this, CutActivityListActivity.class);
					startActivity(intent);
				}
			} else {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			}
			}
			break;
		case R.id.mario_layout:{
			RecordOp.insertToDB(this, new BaseRecord("010603", System.currentTimeMillis(), "",
					"", "", "", "", "V0106", "V12"));
			if (MainApplication.getInstance().getLoginData() != null) {
				if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
					startActivity(new Intent(OneselfActivity.this, PhoneNumberBinding.class));
				} else {
					intent = new Intent(this, MarioActivityListActivity.class);
					startActivity(intent);
				}
			} else {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			}
			}
			break;
			
		case R.id.login_button:
			//统计登录按钮
		RecordOp.insertToDB(this, new BaseRecord("010601", System.currentTimeMillis(), "",
					"", "", "", "", "V0106", "V10"));
			intent = new Intent(this, LoginActivity.class);
			intent.putExtra("type", "unguide");
			// Request code 0: RESULT_OK refreshes the account section.
			startActivityForResult(intent, 0);
			break;
		case R.id.order_list_layout: 
		{
			RecordOp.insertToDB(this, new BaseRecord("010604", System.currentTimeMillis(), "",
					"", "", "", "", "V0106", "V13"));
			if (MainApplication.getInstance().getLoginData() != null) {
				if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
					startActivity(new Intent(OneselfActivity.this, PhoneNumberBinding.class));
				} else {
					Intent intent = new Intent(this, OrderListActivity.class);
					// Here "type" is an int, unlike the string "unguide" sent to login.
					intent.putExtra("type", 2);
					startActivity(intent);
				}
			} else {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.putExtra("type", "unguide");
				startActivity(loginIntent);
			}
			break;	
		}
		default:
			break;
		}
	}

	@Override
	public final void onUpdateInfo(UpdateInfo updateInfo) {
		// Dismissed before any branch, so the spinner never outlives a result.
		if (progressDialog8 != null) {
			progressDialog8.dismiss();
		}

		// A null result and a no-info result each post their own toast. Otherwise the info goes to
		// the handler as message 104.
		if (updateInfo != null) {
			if (updateInfo.getUpdateType() != UpdateInfo.UPDATE_TYPE_NOINFO) {
				handler.sendMessage(handler.obtainMessage(104,
						(Object) updateInfo));
				return;
			} else {
				handler.post(new OneselfActivityResToast(this));
				return;
			}
		} else {
			handler.post(new OneselfActivityOtherResToast(this));
			return;
		}

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("weibo", "resultCode---------"+resultCode);
		// Only RESULT_OK is acted on. Other results just reach super.
		switch (resultCode) {
		case RESULT_OK:
			if (requestCode == 0) {
				Log.i("weibo", "onActivityResult---------");
				showAccountBalance();
			}else if(requestCode == 1){
				Log.i("weibo", "NEW_MSG_REQUEST_CODE---------");
				updateNewMsgIndicator();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("devuser", " oneSelfFragment onResume");
		Log.i("weibo", " onResume ");
		// Refreshes on every resume, so login changes made on other screens show on return.
		showAccountBalance();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(smsReceiver!=null){
			localBroadcastManager.unregisterReceiver(smsReceiver);
		}
	}

}
