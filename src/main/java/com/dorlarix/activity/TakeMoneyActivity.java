/*
 * Shows a withdrawal form: the account balance converted by CommonUtil.parseHundredths, an amount
 * field and a real-name field. record_ok checks the input and then opens a confirmation dialog
 * whose buttons are listener classes given this activity. submitWithdraw is the static entry that
 * starts TakeMoneySubmitTask with the amount and name. BalanceTask runs on each resume, and a fast
 * right swipe on the root layout closes the page.
 */
package com.dorlarix.activity;

import android.app.AlertDialog;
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

import java.util.regex.Pattern;

public class TakeMoneyActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	private TextView balanceText;
	private LinearLayout recordLayout, rootLayout;
	/**
	 * Package-private, so the helper classes given this activity can reach it.
	 */
	WishProgressDialog progressDialog13;
	private Button backButton, returnButton;
	EditText amountEdit, realNameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_money);
		rootLayout = (LinearLayout) findViewById(R.id.take_money_root);
		amountEdit = (EditText) findViewById(R.id.take_money_amount);
		realNameEdit = (EditText) findViewById(R.id.take_money_real_name);
		backButton = (Button) findViewById(R.id.back_button);
		returnButton = (Button) findViewById(R.id.take_money_btn);
		recordLayout = (LinearLayout) findViewById(R.id.margin_left3);
		balanceText = (TextView) findViewById(R.id.take_money_balance);
		// The balance comes from login data when the page is created. It is not read again here on
		// resume.
		this.balanceText.setText(new StringBuilder(String.valueOf(CommonUtil.parseHundredths(MainApplication.getInstance().getLoginData().getAccount_balance()))).toString());
		recordLayout.setOnClickListener(new TakeMoneyCloseListener(this));
		returnButton.setOnClickListener(new TakeMoneyBackListener(this));
		// Only the root layout gets swipe handling. The child views handle their own clicks.
		rootLayout.setOnTouchListener(this);
	}

	public void record_ok(View view) {
		String balance = amountEdit.getText().toString();
		String realName = realNameEdit.getText().toString();

		// Only blankness is checked for the amount, so any non-blank text reaches the dialog.
		if (CommonUtil.isBlank(balance))
			ToastUtil.showToast(TakeMoneyActivity.this, getResources().getString(R.string.content_error));
		else if (CommonUtil.isBlank(realName))
			ToastUtil.showToast(TakeMoneyActivity.this, getResources().getString(R.string.real_name_error));
		else if (!Pattern.compile("^[\u4e00-\u9fa5]*$").matcher(realName).find())
			ToastUtil.showToast(TakeMoneyActivity.this, getResources().getString(R.string.real_name_error1));
		else {
			// Nothing is submitted here. The request goes out only if the confirm listener acts.
			AlertDialog.Builder builder = new AlertDialog.Builder(TakeMoneyActivity.this);
			builder.setMessage("\u7533\u8bf7\u63d0\u73b0\u53ea\u80fd\u5bf9\u5e94\u552f\u4e00\u4e00\u4e2a\u652f\u4ed8\u5b9d\u8d26\u6237\uff0c\u4e00\u7ecf\u7ed1\u5b9a\u65e0\u6cd5\u4fee\u6539\u3002\u8bf7\u6838\u5b9e\u6240\u8f93\u652f\u4ed8\u5b9d\u8d26\u6237\u4fe1\u606f\u540e\u63d0\u4ea4!");
			builder.setTitle("\u6e29\u99a8\u63d0\u793a");
			builder.setPositiveButton("\u786e\u8ba4", new TakeMoneyConfirmListener(this));
			builder.setNegativeButton("\u53d6\u6d88", new TakeMoneyDismissListener(this));
			builder.create().show();
		}
	}

	/**
	 * Static so the dialog listener can start the submit task with the activity it holds.
	 */
	static void submitWithdraw(TakeMoneyActivity activity, String amount, String realName) {
		new TakeMoneySubmitTask(activity, amount, realName).execute("");
	}

	public void back(View view) {
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts a balance task each time the page comes to the front, including the first time.
		new BalanceTask().execute(new String[0]);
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
