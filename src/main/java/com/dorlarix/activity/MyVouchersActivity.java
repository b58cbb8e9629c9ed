/*
 * Shows the vouchers layout and wires only closing: the back layout gets a VouchersCloseListener
 * and the back button a MyVouchersCloseListener, each given this activity. No other view in the
 * layout gets a listener here.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

public class MyVouchersActivity extends Activity {
	private Button closeButton;
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_vouchers);
		closeButton=(Button)findViewById(R.id.myvoucher_backbutton_id);
		backLayout=(LinearLayout)findViewById(R.id.myvoucher_backlayout_id);
		backLayout.setOnClickListener(new VouchersCloseListener(MyVouchersActivity.this));
		closeButton.setOnClickListener(new MyVouchersCloseListener(MyVouchersActivity.this));
	}

	
}
