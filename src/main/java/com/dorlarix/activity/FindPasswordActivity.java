/*
 * Password recovery screen. onCreate finds the phone and code inputs and the buttons, builds a
 * non-cancelable progress dialog, and hands each button to a listener class that receives this
 * activity. The send-code button ends up with GetVerifyCodeListener and the submit button with the
 * shared FindPasswordNextListener. countdown, handler and countdownTask are package-private state
 * those classes can reach. A fast rightward drag on the menu area closes the screen.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * 找回密码界面
 */
public class FindPasswordActivity extends BaseActivity implements View.OnTouchListener{

	EditText phoneInput;  //手机号码输入控件
	EditText codeInput;
	Button sendCodeButton;//发送验证码按钮
	private Button submitButton;  //提交按钮
	private Button backButton;    //返回按钮
	private LinearLayout titleLayout;//标题菜单
	private Intent launchIntent = null;
	protected ProgressDialog progressDialog4;
	int countdown = 60;
	/**
	 * Created with the activity on the main thread, so its posts run on the main looper.
	 */
	Handler handler = new Handler();
	Runnable countdownTask = new CountdownTask(this);
	
	//加载页面
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpassword_activity);		
		phoneInput = (EditText)findViewById(R.id.phoneInput);
		codeInput = (EditText)findViewById(R.id.codeInput);
		sendCodeButton = (Button)findViewById(R.id.sendCodeButton);
		submitButton = (Button)findViewById(R.id.submitButton);
		backButton = (Button)findViewById(R.id.backButton);
		titleLayout = (LinearLayout)findViewById(R.id.titleLayout);
		// The dialog is built here but not shown by this class; setCancelable(false) keeps the
		// back key from dismissing it once it is shown.
		progressDialog4 = new WishProgressDialog(FindPasswordActivity.this,getResources().getString(R.string.loading_progressbar_msg).toString());
		progressDialog4.setIndeterminate(false);
		progressDialog4.setCancelable(false);
		RelativeLayout menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		menuLayout.setOnTouchListener(this);
		// The later setOnClickListener on sendCodeButton replaces this one, so only submitButton
		// keeps clickListener.
		sendCodeButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		sendCodeButton.setEnabled(true);
		sendCodeButton.setOnClickListener(new GetVerifyCodeListener(this));
		titleLayout.setOnClickListener(new FindPasswordCloseListener(this));
		backButton.setOnClickListener(new FindPasswordBackListener(this));
	
	}
	
	/**
	 * 左拖动
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Same drag rule as the other screens: a move more than 150 pixels right of the down
		// point, with horizontal velocity above 200, finishes with a slide. A 120-pixel move never
		// finishes, however fast it is.
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
	        int detaX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);  
	        int xV = VelocityUtil.getHorizontalVelocity();
	        if(detaX > 150){
		        if(xV > 200){
			        finish();
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);           	
		        }
	        }	
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		}
		return true;

	}

	/**
	 * Initialised with the other fields when the activity is constructed, so it is already set
	 * when onCreate uses it above.
	 */
	View.OnClickListener clickListener = new FindPasswordNextListener(this);


}
