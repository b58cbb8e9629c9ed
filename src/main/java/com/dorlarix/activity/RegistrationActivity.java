/*
 * Registration screen with phone, verification-code and password fields, a send-code button and a
 * register button. Listener classes and RegistrationCountdownRunnable are built with this activity
 * and use its package-visible fields, including the Handler and the countdown value that starts at
 * 60. submitRegistration validates the phone and password before starting RegisterTask. Touches on
 * the root layout run the swipe-to-close check.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

public class RegistrationActivity extends BaseActivity implements View.OnTouchListener {

	EditText phoneInput, codeInput,password;
	private Button closeButton;
	private Button registerButton;
	private LinearLayout backLayout;
	private TextView agreementText;
	Button sendCodeButton;
	int countdown = 60;
	Handler handler = new Handler();
	protected ProgressDialog progressDialog;
	
	Runnable countdownRunnable = new RegistrationCountdownRunnable(this);
	
	View.OnClickListener codeClickListener = new RegistrationSubmitListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		phoneInput = (EditText)findViewById(R.id.edit_rp);
		codeInput = (EditText)findViewById(R.id.edit_rp_yzm);
		sendCodeButton = (Button) findViewById(R.id.btn_rp_sendvc);
		password = (EditText) findViewById(R.id.edit_pwd);
		registerButton = (Button)findViewById(R.id.regiger_button);
		closeButton = (Button) findViewById(R.id.register_closebtn);
		backLayout = (LinearLayout)findViewById(R.id.backLayout);
		agreementText = (TextView)findViewById(R.id.agreement_text);
		// The dialog is set non-cancelable and not indeterminate, so the user cannot dismiss it.
		progressDialog = new WishProgressDialog(this, this.getResources().getString(R.string.progress_msg));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		LinearLayout registerRootLayout = (LinearLayout) findViewById(R.id.register_root_layout);
		registerRootLayout.setOnTouchListener(this);
		sendCodeButton.setOnClickListener(codeClickListener);
		registerButton.setOnClickListener(codeClickListener);
		
		
		sendCodeButton.setEnabled(true);
		// setOnClickListener replaces the earlier listener, so sendCodeButton ends up with
		// SendCodeClickListener while registerButton keeps codeClickListener.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		agreementText.setOnClickListener(new AgreementClickListener(this));
		backLayout.setOnClickListener(new BackClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
	} 
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
			// dx is the current raw X minus the ACTION_DOWN X. For example, 100 to 260 gives 160,
			// which is over 150, so the screen closes if the velocity also exceeds 200.
			int dx = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int v1 = VelocityUtil.getHorizontalVelocity();
			if(dx>150 && v1 > 200)
			{
				finish();
				overridePendingTransition(R.anim.translate_right_to_left,R.anim.push_right_to_left_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;

		default:
			break;
		}
		// Returning true consumes the gesture so move and up events keep arriving.
		return true;
	}

	// 手机号须为6到11位，第二项不能为空，校验通过后开始注册
	static void submitRegistration(RegistrationActivity activity, String phone, String code, String password) {
		// The phone is checked first, so a blank or 5-character phone shows only the phone message
		// even when the password is blank. An 8-character phone with a blank password shows the
		// password message instead. The code value is not checked here.
		if (!CommonUtil.isBlank(phone) && phone.length() >= 6 && phone.length() <= 11) {
			if (CommonUtil.isBlank(password)) {
				ToastUtil.showToast(activity, activity.getResources().getString(R.string.input_correct_password_empty));
			} else {
				// Phone, SMS code and password travel through the constructor. The execute
				// argument is just an empty string.
				new RegisterTask(activity, phone, code, password).execute("");
			}
		} else {
			// Covers a blank phone and any length outside 6 to 11, such as 12 characters.
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.input_correct_phone_number));
		}
	}

}
