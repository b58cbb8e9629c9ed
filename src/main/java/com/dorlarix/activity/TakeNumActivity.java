/*
 * Reads a number typed by the user, accepts it only when it parses to an integer of at least 100,
 * and sends it with the account and account-name texts to TakeNumSubmitTask. The balance is shown
 * once, at creation. Close and back are listener classes given this activity, and a fast right
 * swipe on the root layout finishes it.
 */
package com.dorlarix.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

public class TakeNumActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private TextView accountView, accountNameView;
	private LinearLayout tokenLayout, rootLayout;
	private Button tokenButton;
	WishProgressDialog progressDialog14;
	private EditText tokenEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_num);
		getIntent();
		tokenEdit = (EditText) findViewById(R.id.token_num);
		rootLayout = (LinearLayout) findViewById(R.id.take_num_root);
		accountView = (TextView) findViewById(R.id.account);
		accountNameView = (TextView) findViewById(R.id.account_name);
		TextView balanceView = (TextView) findViewById(R.id.take_money_balance);
		// The balance string goes through CommonUtil.parseHundredths, like the withdrawal page.
		balanceView.setText(new StringBuilder(String.valueOf(CommonUtil.parseHundredths(MainApplication.getInstance().getLoginData().getAccount_balance()))).toString());
		tokenButton = (Button) findViewById(R.id.token_btn);
		tokenLayout = (LinearLayout) findViewById(R.id.margin_left2);
		tokenLayout.setOnClickListener(new TakeNumCloseListener(this));
		tokenButton.setOnClickListener(new TakeNumBackListener(this));
		rootLayout.setOnTouchListener(this);
	}

	public void tokenum(View view) {
		String tokennum = tokenEdit.getText().toString();
		if (CommonUtil.isBlank(tokennum)) {
			ToastUtil.showToast(this, this.getResources().getString(R.string.num_content));
		} else if (parseTokenNum(tokennum) >= 100) {
			String accountName = accountNameView.getText().toString();
			// The account and name are whatever these TextViews show at the time of the tap, not
			// values held in fields.
			String account = accountView.getText().toString();
			new TakeNumSubmitTask(TakeNumActivity.this, accountName, account, tokennum).execute("");
		} else {
			ToastUtil.showToast(this, this.getResources().getString(R.string.num_error));
		}
	}

	/**
	 * Returns -1 on any NumberFormatException. Since -1 is below 100, a bad value is rejected
	 * without a separate check.
	 */
	private static int parseTokenNum(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	public void onClick(View view) {

	}

	// A fast swipe to the right closes the page.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
			int deltaXX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int velocityX = VelocityUtil.getHorizontalVelocity();
			if (deltaXX > 150 && velocityX > 200) {
				finish();
				overridePendingTransition(R.anim.zoom_exit, R.anim.in_from_left);
			}
			break;
		}
		return true;
	}
}
