/*
 * Shows the phone-binding screen and wires its controls: the cancel button and its surrounding
 * layout share one PhoneBindingCancelListener, and the submit button gets a
 * PhoneNumberSubmitListener, both built with this activity.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PhoneNumberBinding extends BaseActivity {
	private Button cancelButton;//取消绑定按钮
	private LinearLayout cancelLayout;//取消按钮基础布局
	private Button submitButton;
	EditText phoneInput;//手机号输入框
	/**
	 * Created once when the activity is constructed, so the same instance serves both cancel
	 * targets.
	 */
	private View.OnClickListener cancelListener = new PhoneBindingCancelListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_binding);
		cancelButton = (Button) findViewById(R.id.phone_binding_cancalbtn);
		cancelLayout = (LinearLayout) findViewById(R.id.btn_content);
		phoneInput = (EditText) findViewById(R.id.et_bi_phone);
		submitButton = (Button) findViewById(R.id.btn_submit);
		
		// With the same listener on the button and its layout, a tap on either runs the same
		// cancel handling.
		cancelButton.setOnClickListener(cancelListener);
		cancelLayout.setOnClickListener(cancelListener);
		submitButton.setOnClickListener(new PhoneNumberSubmitListener(this));
	}
}
