package com.dorlarix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Vouchers screen with only its back and close controls wired.
 */
public class MyVouchersActivity extends Activity {
	private Button closeButton;
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903106);
		closeButton=(Button)findViewById(2131099964);
		backLayout=(LinearLayout)findViewById(2131099963);
		// The back layout and close button use two different listener classes.
		backLayout.setOnClickListener(new VouchersCloseListener(MyVouchersActivity.this));
		closeButton.setOnClickListener(new MyVouchersCloseListener(MyVouchersActivity.this));
	}

	
}
