package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * Screen for setting a new password. Username and validation code come from intent extras, and a
 * fast rightward swipe on the box layout closes it.
 */
public class NewPasswordActivity extends BaseActivity implements OnClickListener, OnTouchListener {

	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private Button submitButton;
	private Button cancelButton;
	private LinearLayout backLayout;
	private String username;
	private String validateCode;
	private Intent launchIntent = null;
	protected WishProgressDialog progressDialog7;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newpassword_view);
		
		// Without extras both fields stay null, so every submit stops at the phone-number length
		// check.
		if(getIntent() != null){
			if((getIntent().getExtras()) != null){
				Bundle bundle = getIntent().getExtras();
				username = bundle.getString("username");
				validateCode = bundle.getString("validatecode");
			}
		}
		
		submitButton = (Button) findViewById(R.id.submit_button);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.password_confirm_edit);
		RelativeLayout boxLayout = null;
		boxLayout = (RelativeLayout) findViewById(R.id.box_layout);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(new NewPasswordBackListener(this));
		cancelButton.setOnClickListener(new NewPasswordCancelListener(this));
		boxLayout.setOnTouchListener(this);
		progressDialog7 = new WishProgressDialog(this, getResources()
				.getString(R.string.finding_dialog).toString());

		progressDialog7.setIndeterminate(false);
		progressDialog7.setCancelable(false);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:

			if (passwordEdit
					.getText()
					.toString()
					.equals(confirmPasswordEdit
							.getText().toString())) {
				// find pwd match
				String username = this.username;
				String validatecode = this.validateCode;
				String password = passwordEdit.getText().toString();
				String confirmPassword = confirmPasswordEdit
						.getText().toString();

				// isBlank runs first, so length() is never read on null. Accepted usernames are 6
				// to 11 characters inclusive.
				if (CommonUtil
						.isBlank(username)
						|| username.length() < 6
						|| username.length() > 11) {
					ToastUtil.showToast(
							NewPasswordActivity.this,
							getResources()
									.getString(
											R.string.error_phone_number_length));
				} else if (CommonUtil
						.isBlank(password)) {
					ToastUtil
							.showToast(
									NewPasswordActivity.this,
									getResources()
											.getString(
													R.string.error_password_require));
				} else if (CommonUtil
						.isBlank(confirmPassword)) {
					ToastUtil
							.showToast(
									NewPasswordActivity.this,
									getResources()
											.getString(
													R.string.error_confirm_password_require));
				} else if (CommonUtil
						.isBlank(validatecode)
						|| validatecode.length() < 2) {
					ToastUtil
							.showToast(
									NewPasswordActivity.this,
									getResources()
											.getString(
													R.string.error_validate_code_length));
				} else {
					FindPwdTask fp = new FindPwdTask(
							NewPasswordActivity.this,
							username, validatecode, password,
							confirmPassword);
					fp.execute("");

				}

			} else {
				// find pwd not match

				if (!CommonUtil.isBlank(passwordEdit
						.getText().toString())
						&& !CommonUtil
								.isBlank(confirmPasswordEdit
										.getText().toString())) {
					// Both fields are filled yet different. The other message covers either field
					// being empty.
					ToastUtil
							.showToast(
									NewPasswordActivity.this,
									getResources()
											.getString(
													R.string.error_password_not_match));
				} else {
					ToastUtil
							.showToast(
									NewPasswordActivity.this,
									getResources()
											.getString(
													R.string.error_find_pwd_not_match));
				}
			}
			// The screen stays open; FindPwdTask closes it once the new password is set.
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Fed before the switch so the velocity read below includes this event.
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			VelocityUtil.lastTouchX = event.getRawX();
			break;

		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;

		case MotionEvent.ACTION_MOVE:

			// Raw screen X keeps the offset independent of the view's position. Down at 100 and a
			// move at 300 gives 200.
			int shiftX = (int) ((VelocityUtil.lastTouchY = event.getRawX()) - VelocityUtil.lastTouchX);
			int velocity = VelocityUtil.getHorizontalVelocity();
			// Needs more than 150 to the right and a velocity above 200. A leftward drag gives a
			// negative shift and never closes.
			if (shiftX > 150 && velocity > 200) {
				finish();
				overridePendingTransition(R.anim.fragment_slide_left_enter,
						R.anim.fragment_slide_right_exit);
			}

			break;
			
		default:
			break;
		}
		// Consuming every event keeps MOVE and UP arriving here.
		return true;
	}

}
