/*
 * Shows the phone number passed in the "phonenumber" extra and takes a verification code. The next
 * button and the title bar share one VerifyCloseListener, and the submit button goes to
 * VerifyCodeSubmitListener.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入验证码界面
 */
public class InputVerificationCode extends BaseActivity {

	private Button nextButton;
	private LinearLayout titleLayout;
	private Button submitButton;
	TextView phoneText;
	EditText codeInput;
	String phoneNumber;
	/**
	 * Built when the activity is constructed, before onCreate attaches it to two views.
	 */
	private View.OnClickListener clickListener = new VerifyCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_code_activity);
		nextButton = (Button)findViewById(R.id.nextButton);
		titleLayout = (LinearLayout)findViewById(R.id.titleLayout);
		phoneText = (TextView)findViewById(R.id.phoneText);
		codeInput = (EditText)findViewById(R.id.codeInput);
		submitButton = (Button)findViewById(R.id.submitButton);
        nextButton.setOnClickListener(clickListener);
        titleLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(new VerifyCodeSubmitListener(this));
		Intent intent = getIntent();
		if (intent != null) {
			// Without the extra, phoneNumber stays null and phoneText keeps its layout text.
			// phoneNumber and codeInput are package-private, so the submit listener can read them.
			phoneNumber = intent.getStringExtra("phonenumber");
			if (phoneNumber != null) {
				phoneText.setText(phoneNumber);
			}
		}
	}

	
}
