/*
 * Shows the outcome of a payment and logs where the user goes next. onCreate takes the result
 * string from the intent and the order type, id, product name and price from MainApplication
 * fields. It then shows the success or failure layout for a recognised result and sends a
 * broadcast. The close views and the back key share one exit path chosen by the order type. The
 * retry and fail-back buttons start ShareTask with the order id and the pressed button, and the
 * home button opens MainActivity.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.app.MainApplication;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

public class PayResults extends BaseActivity implements View.OnClickListener {
	private Button homeButton;
	private Button retryButton;
	private LinearLayout resultLayout;
	private Button confirmButton;

	private LinearLayout successLayout;
	private LinearLayout pendingLayout;
	private LinearLayout failLayout;

	private TextView statusText;

	private String payResult;

	private TextView messageText;
	private Button shareButton;
	private Button backButton;
	private TextView orderText;
	private TextView amountText;
	private TextView timeText;

	private String order_type;
	private String order_id;
	private String product_name;
	private String user_price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payresults_activity);
		Intent intent = getIntent();
		MainApplication mApplication = (MainApplication) getApplication();
		payResult = intent.getStringExtra("payresults");
		// order_type, order_id, product_name and user_price come from the application's userAgent,
		// deviceToken, channelCode and appKey fields, in that order.
		order_type = mApplication.userAgent.toString();
		order_id = mApplication.deviceToken.toString();
		product_name = mApplication.channelCode;
		user_price = mApplication.appKey;
		Log.i("wishlog", "user_price2" + user_price);

		Log.i("wishlog", "payresults +++---" + payResult);

		successLayout = (LinearLayout) findViewById(R.id.pay_sucess_layout);
		pendingLayout = (LinearLayout) findViewById(R.id.pay_pending_layout);
		failLayout = (LinearLayout) findViewById(R.id.pay_fail_layout);

		statusText = (TextView) findViewById(R.id.pay_status);

		shareButton = (Button) findViewById(R.id.pay_result_share_button);
		messageText = (TextView) findViewById(R.id.pay_success_info);
		orderText = (TextView) findViewById(R.id.pay_order_number);
		amountText = (TextView) findViewById(R.id.pay_amount);
		timeText = (TextView) findViewById(R.id.pay_date_time);
		confirmButton = (Button) findViewById(R.id.pay_result_close_button);
		resultLayout = (LinearLayout) findViewById(R.id.buy_result_header_layout);
		backButton = (Button) findViewById(R.id.pay_fail_back_button);
		retryButton = (Button) findViewById(R.id.pay_fail_retry_button);
		homeButton = (Button) findViewById(R.id.pay_fail_home_button);

		backButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
		resultLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// "successful_bide" shows the price and product name, "successful_bide_kuai" a message
		// without them, and "fail" the failure layout; any other value changes no text or layout,
		// leaving the layout file's defaults.
		if (payResult.equals("successful_bide")) {
			statusText.setText("已支付");
			messageText.setText("恭喜您以" + user_price + "元成功买到" + product_name);
			successLayout.setVisibility(View.VISIBLE);
			pendingLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
		} 
		else if (payResult.equals("fail")) {
			statusText.setText("支付失败");
			successLayout.setVisibility(View.GONE);
			pendingLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
		}
		else if (payResult.equals("successful_bide_kuai")){
			statusText.setText("已支付");
			messageText.setText("恭喜您成功买到该商品");
			successLayout.setVisibility(View.VISIBLE);
			pendingLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
		}
		
		// Sent on every onCreate, whatever the result was.
		Intent it = new Intent("发送广播"); //Action 
		it.putExtra("yaner", "发送广播，相当于在这里传送数据");
		sendBroadcast(it); //发送广播
	}

	@Override
	public void onClick(View target) {
		Log.i("wishlog", "receipt========" + order_id);
		switch (target.getId()) {
		// The header, close and share views all take the same exit path that onKeyDown uses for
		// the back key.
		case R.id.buy_result_header_layout:
		case R.id.pay_result_close_button:
		case R.id.pay_result_share_button:
			Log.d("wishlog", "order_type="+order_type);

			// "orderactivity" and "orderlist" log record 0901 and close, differing only in the
			// first page code (V06 or V14); a null, empty or other type closes with RESULT_OK so
			// the starting screen can react.
			if (order_type != null && !order_type.equals("")) {
				if (order_type.equals("orderactivity")) {
					RecordOp.insertToDB(this, new BaseRecord("0901",System.currentTimeMillis(),"","","","","","V06","V06"));
					finish();
				} else if (order_type.equals("orderlist")) {
					RecordOp.insertToDB(this, new BaseRecord("0901",System.currentTimeMillis(),"","","","","","V14","V06"));
					finish();
					Log.i("wishlog", "oOrderListActivity.type===" + OrderListActivity.listType);
				} else {
					Log.i("wishlog", "orderlist backkey``1");
					setResult(RESULT_OK);
					finish();
				}
			} else {
				Log.i("wishlog", "orderlist backkey``2");
				setResult(RESULT_OK);
				finish();
			}

			break;
		// Retry and fail-back log the same record 0902 and differ only in the button handed to
		// ShareTask.
		case R.id.pay_fail_retry_button:
			RecordOp.insertToDB(this, new BaseRecord("0902",
					System.currentTimeMillis(), "", "", "", "", "", "V06",
					"V06"));
			new ShareTask(PayResults.this).execute(String.valueOf(order_id),
					findViewById(R.id.pay_fail_retry_button));
			break;

		case R.id.pay_fail_home_button:
			RecordOp.insertToDB(this, new BaseRecord("0903",
					System.currentTimeMillis(), "", "", "", "", "", "V06",
					"V01"));
			// finish only schedules the close, so MainActivity still starts.
			finish();
			Intent intent = new Intent(PayResults.this, MainActivity.class);
			startActivity(intent);

			break;
		case R.id.pay_fail_back_button:
			RecordOp.insertToDB(this, new BaseRecord("0902",
					System.currentTimeMillis(), "", "", "", "", "", "V06",
					"V06"));
			new ShareTask(PayResults.this).execute(String.valueOf(order_id),
					findViewById(R.id.pay_fail_back_button));
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d("wishlog", "order_type="+order_type);
			if (order_type != null && !order_type.equals("")) {
				if (order_type.equals("orderactivity")) {
					RecordOp.insertToDB(this, new BaseRecord("0901",
							System.currentTimeMillis(), "", "", "", "", "",
							"V06", "V06"));
					finish();
				} else if (order_type.equals("orderlist")) {
					RecordOp.insertToDB(this, new BaseRecord("0901",
							System.currentTimeMillis(), "", "", "", "", "",
							"V14", "V06"));
					finish();
					Log.i("wishlog", "oOrderListActivity.type===" + OrderListActivity.listType);
				} else {
					Log.i("wishlog", "orderlist backkey``1");
					setResult(RESULT_OK);
					finish();
				}
			} else {
				Log.i("wishlog", "orderlist backkey``2");
				setResult(RESULT_OK);
				finish();
			}

		}
		// Also runs after the back-key branch, so the superclass receives the key as well.
		return super.onKeyDown(keyCode, event);
	}

}
