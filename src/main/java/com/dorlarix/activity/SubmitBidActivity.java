/*
 * Shows a bid checkout page built from the goods, price and spec values in the launching intent,
 * with the consignee, price, account balance and a set of payment check boxes. Listener, task,
 * handler and receiver classes each get this activity in their constructor and work on its fields.
 * SubmitBidLoadTask starts in onCreate, and submitting does nothing until checkoutInfo is set.
 * sumbit_order_btn turns the checked boxes into a payment id and passes it with the remark to
 * SubmitOrderTask. The balance from login data is in hundredths and is shown in whole units after
 * dividing by 100.
 */
package com.dorlarix.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.AddressListItem;
import com.dorlarix.bean.Pay;
import com.dorlarix.bean.Step01;
import com.dorlarix.bean.Step01;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.VelocityUtil;

import java.util.ArrayList;
import java.util.List;

public class SubmitBidActivity extends BaseActivity implements View.OnTouchListener {

	private LinearLayout addressRow, backLayout;
	LinearLayout walletLayout;
	/**
	 * Filled from intent extras in onCreate and null for any extra that is absent. consigneeInfoId
	 * is set later, when an address is picked.
	 */
	String ninjaId, marioId, goodsId, prodId, consigneeInfoId, userPrice, specIdComb;
	private Button submitButton;
	TextView titleView, headerView, consigneeNameView, addressView, mobileView;
	private TextView priceView, priceText;
	public CheckBox balanceCheck, alipayCheck, alipayWapCheck, wechatCheck, cardCheck;
	ImageView iconView;
	TextView balanceDeductText;
	private EditText remarkEdit;
	private List<Pay.Data> payList = null;
	TextView balanceText;
	CheckBox logCheck;
	RelativeLayout hintLayout;

	TextView remainingText;
	TextView infoText;
	TextView deductedText;

	/**
	 * Stays null until loaded. While it is null, sumbit_order_btn neither submits nor shows a
	 * message.
	 */
	Step01 checkoutInfo = null;

	String subtitle;
	public String orderId;
	/**
	 * Read through CommonUtil.parseHundredths in updatePriceViews, both for the payable amount and
	 * for the deducted label.
	 */
	String deductAmount;
	String deductText;
	com.wechat.open.sdk.api.WeChatApi wxApi;

	private View.OnClickListener clickListener = new SubmitBidClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_bid);
		if (getIntent() != null) {
			goodsId = getIntent().getStringExtra("goods_id");
			userPrice = getIntent().getStringExtra("user_price");
			specIdComb = getIntent().getStringExtra("spec_id_comb");
			prodId = getIntent().getStringExtra("prod_id ");
			ninjaId = getIntent().getStringExtra("ninja_id");
			marioId = getIntent().getStringExtra("mario_id");
			Log.i("weibo", "user_price" + userPrice);
			Log.i("weibo", "goods_id" + goodsId);
		}
		IntentFilter filter = new IntentFilter();
		// sendReceiver gets every broadcast with this exact action string for as long as it stays
		// registered.
		filter.addAction("发送广播");
		registerReceiver(sendReceiver, filter);

		wxApi = com.wechat.open.sdk.api.WeChatApiFactory.createApi(SubmitBidActivity.this, "YOUR_WX_APP_ID");

		walletLayout = (LinearLayout) findViewById(R.id.wallet);
		logCheck = (CheckBox) findViewById(R.id.bit_log_check);
		submitButton = (Button) findViewById(R.id.btn_submit_bid);
		submitButton.setOnClickListener(clickListener);
		iconView = (ImageView) findViewById(R.id.bid_icon);
		titleView = (TextView) findViewById(R.id.bid_title);
		balanceCheck = (CheckBox) findViewById(R.id.submit_bid_balance);
		alipayCheck = (CheckBox) findViewById(R.id.submit_bid_alipay);
		cardCheck = (CheckBox) findViewById(R.id.submit_bid_card);
		wechatCheck = (CheckBox) findViewById(R.id.submit_bid_combined);
		alipayWapCheck = (CheckBox) findViewById(R.id.submit_bid_wechat);
		headerView = (TextView) findViewById(R.id.txt_header);
		consigneeNameView = (TextView) findViewById(R.id.consignee_name);
		addressView = (TextView) findViewById(R.id.consignee_address);
		mobileView = (TextView) findViewById(R.id.consignee_mobile);
		priceView = (TextView) findViewById(R.id.submit_bid_price);
		remarkEdit = (EditText) findViewById(R.id.remark);
		addressRow = (LinearLayout) findViewById(R.id.consignee);
		addressRow.setOnClickListener(clickListener);
		mobileView = (TextView) findViewById(R.id.consignee_mobile);
		remainingText = (TextView) findViewById(R.id.submit_bid_remaining);
		infoText = (TextView) findViewById(R.id.submit_bid_info);
		deductedText = (TextView) findViewById(R.id.submit_bid_deducted);
		hintLayout = (RelativeLayout) findViewById(R.id.remaining_hint);
		balanceText = (TextView) findViewById(R.id.total_end_balance);

		// Starts empty. No code here adds to it.
		payList = new ArrayList<Pay.Data>();
		try {
			// The balance string is parsed as a long and divided with integer division, so "12345"
			// shows 123. A null or non-numeric balance lands in the catch and shows ￥0.
			balanceText.setText("( 余额：￥" + Long.parseLong(MainApplication.getInstance().getLoginData().getAccount_balance()) / 100 + " )");
		} catch (Exception e) {
			balanceText.setText("￥0");
		}

		// An unreadable balance counts as 0 here, but user_price must be an integer string. If the
		// whole-unit balance is below the price, WeChat payment starts checked.
		int balanceUnits = 0;
		try {
			balanceUnits = Integer.parseInt(MainApplication.getInstance().getLoginData().getAccount_balance()) / 100;
		} catch (Exception e) {
			balanceUnits = 0;
		}
		if (balanceUnits < Integer.parseInt(userPrice)) {
			wechatCheck.setChecked(true);
		}
		// A balance under 100 hundredths (for example "99") gives 0 whole units. The balance box
		// is then unchecked and disabled, so it can't be chosen.
		if (balanceUnits == 0) {
			balanceCheck.setFocusable(false);
			balanceCheck.setEnabled(false);
			balanceCheck.setChecked(false);

		}
		backLayout = (LinearLayout) findViewById(R.id.balance_layout);
		logCheck.setOnClickListener(new ToggleVisibilityClickListener(this));
		backLayout.setOnClickListener(new FinishClickListener(this));
		priceText = (TextView) findViewById(R.id.txt_price);
		priceText.setText("￥" + userPrice);
		balanceDeductText = (TextView) findViewById(R.id.submit_bid_balance_deducted);
		// Loading starts after every view and field above is set. The check listeners are attached
		// after this, so the setChecked calls above don't trigger them.
		new SubmitBidLoadTask(this).execute();
		alipayCheck.setOnCheckedChangeListener(new UncheckOthersListener(this));
		alipayWapCheck.setOnCheckedChangeListener(new UncheckAlipayListener(this));
		cardCheck.setOnCheckedChangeListener(new UncheckAlipayWechatListener(this));
		wechatCheck.setOnCheckedChangeListener(new SubmitBidCheckedListener(this));
		balanceCheck.setOnCheckedChangeListener(new BalanceToggleListener(this));

	}

	// Returns the first consignee marked as default, or null if there is none.
	static Step01.Data.ConsigneeInfo findDefaultConsignee(ArrayList<Step01.Data.ConsigneeInfo> list) {
		for (int index = 0; index < list.size(); index++) {
			if (list.get(index).getIs_default().equals("1")) {
				return list.get(index);
			}
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so any OK result must carry an AddressListItem.Data under
		// "other".
		switch (resultCode) {
		case RESULT_OK:
			Log.i("weibo", "result ok");
			// Province, city, district and street are joined with no separator, and
			// consigneeInfoId then names the picked address.
			AddressListItem.Data addressData = data.getParcelableExtra("other");
			consigneeInfoId = addressData.getConsignee_info_id();
			consigneeNameView.setText(addressData.getTrue_name());
			addressView.setText(addressData.getProvice() + addressData.getCity() + addressData.getDistrict() + addressData.getAddress());
			mobileView.setText(addressData.getMobile());
		default:
			break;
		}
	}

	// Splits the amount still to pay between the account balance and the other payment.
	static void updatePriceViews(SubmitBidActivity activity) {
		int balance = Integer.parseInt(MainApplication.getInstance().getLoginData().getAccount_balance()) / 100;
		// Whole-unit price minus the deduction. For example, user_price "80" and a deduction that
		// parses to 10 give payable 70.
		long payable = Integer.parseInt(activity.userPrice) - CommonUtil.parseHundredths(activity.deductAmount);
		// With 50 units against 70 payable, the middle branch shows -￥50 and ￥20 remaining. With
		// 100 units, all 70 is deducted and ￥0 remains. With 0 units, the full ￥70 remains.
		if (balance >= payable) {
			activity.balanceDeductText.setText("-￥" + payable);
			activity.remainingText.setText("￥0");
		} else if (balance < payable && balance != 0) {
			activity.balanceDeductText.setText("-￥" + balance);
			activity.remainingText.setText("￥" + (payable - balance));
		} else if (balance == 0) {
			activity.balanceDeductText.setText("￥0");
			activity.remainingText.setText("￥" + payable);
		}
		// The subtitle and the deduction are shown whatever branch ran above.
		activity.infoText.setText(activity.subtitle);
		activity.deductedText.setText("-￥" + CommonUtil.parseHundredths(activity.deductAmount));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Reads the login data again on each resume, so the label shows whatever balance it
			// holds when the page comes back.
			balanceText.setText("( ￥" + Long.parseLong(MainApplication.getInstance().getLoginData().getAccount_balance()) / 100 + " )");
		} catch (Exception e) {
			balanceText.setText("0");
		}
	}

	public void sumbit_order_btn(View view) {
		// Submits only when the loaded checkout reports error "0". Any other error code shows the
		// server message instead.
		if (checkoutInfo != null && checkoutInfo.getError().equals("0")) {
			String payId = null;
			// Later checks override earlier ones: WeChat beats card, and card beats Alipay or
			// WeChat. With balance also checked the id becomes 11, 13 or 14. With nothing checked
			// it stays null.
			if ((alipayCheck.isChecked() || alipayWapCheck.isChecked()) && balanceCheck.isChecked()) {
				payId = "11";
			} else if (alipayCheck.isChecked() || alipayWapCheck.isChecked()) {
				payId = "1";
			} else if (balanceCheck.isChecked()) {
				payId = "10";
			}
			if (cardCheck.isChecked() && balanceCheck.isChecked()) {
				payId = "13";
			} else if (cardCheck.isChecked()) {
				payId = "3";
			}

			if (wechatCheck.isChecked() && balanceCheck.isChecked()) {
				payId = "14";
			} else if (wechatCheck.isChecked()) {
				payId = "4";

			}
			String remark = remarkEdit.getText().toString();
			// The chosen payment id is logged only when the log box is ticked.
			if (logCheck.isChecked()) {
				Log.d("abott", "type:" + payId);
			}
			new SubmitOrderTask(this, payId, remark).execute("");
		} else if (checkoutInfo != null) {
			Toast.makeText(SubmitBidActivity.this, checkoutInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs the pay task for an order id on the given activity.
	 */
	static void startPayTask(SubmitBidActivity activity, String orderId) {
		new SubmitBidPayTask(activity, orderId).execute(new String[]{""});
	}

	// A fast swipe to the right closes the page.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each event is fed to VelocityUtil, whose touch fields are static and so shared with
		// every page that uses it.
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The raw x where the finger went down is where the swipe distance starts.
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		case MotionEvent.ACTION_MOVE:
			// Each move stores the current raw x. With a down at 100 and a move at 260, the
			// distance is 160, which is over 150. If the tracked velocity is also over 200, the
			// page finishes.
			VelocityUtil.lastTouchY = event.getRawX();
			int deltaXX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int velocityX = VelocityUtil.getHorizontalVelocity();
			if (deltaXX > 150 && velocityX > 200) {
				finish();
				overridePendingTransition(R.anim.zoom_exit, R.anim.in_from_left);
			}
			break;
		}
		// Returning true consumes every event, so the views under this one don't get touches.
		return true;
	}

	/**
	 * Gets this activity so that pay results can be handled against its fields.
	 */
	Handler resultHandler = new PayResultHandler(this);

	private BroadcastReceiver sendReceiver = new BroadcastFinishReceiver(this);
}
