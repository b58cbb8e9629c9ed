/*
 * Shows one order's details, with a pay button and other action buttons, each wired to its own
 * listener object that is given this activity. onCreate reads the order id and type from the
 * launching intent, binds the views and builds the image options. onResume starts OrderDetailTask,
 * so the details are fetched each time the screen comes to the front, not only on creation.
 * Payment results reach this screen through paymentHandler, which payTask is given, and through
 * onActivityResult. The back key and both back views go through handleBack, which either reopens
 * the order list or only closes, and logs a record for types 1 to 8.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.WishProgressDialog;

public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {
	/**
	 * Static, so these two hold the views of the most recently created instance and can be reached
	 * without an instance.
	 */
	static TextView orderStatusTitle;
	static TextView orderAmountTitle;
	LinearLayout detailLayout;
	LinearLayout shopLayout;
	LinearLayout addressLayout;

	ImageView productImage;
	TextView orderNumberText;
	TextView statusText;
	TextView productNameText;
	TextView priceText;
	TextView shippingText;
	TextView totalText;
	TextView quantityText;
	TextView sellerText;
	TextView receiverText;
	TextView phoneText;
	TextView addressText;
	TextView timeText;
	TextView remarkText;
	TextView expressText;
	TextView expressNoText;
	TextView couponText;
	TextView discountText;

	Button payButton;
	Button cancelButton;
	Button secondActionButton;
	Button confirmButton;

	WishProgressDialog progressDialog9;

	long startTime;
	long endTime;

	/**
	 * Built in onCreate with this activity and paymentHandler, so it is null until onCreate runs.
	 */
	com.alipay.sdk.e.b payTask;
	com.wechat.open.sdk.api.WeChatApi wxApi;
	String payOrderInfo;

	private Intent intent;
	String orderId;


	private LinearLayout backLayout;
	private Button backButton;
	LinearLayout headerLayout;

	DisplayImageOptions imageOptions;
	ImageLoadingListener imageLoadingListener = new OrderDetailImageListener();

	private String orderType;
	/**
	 * Created during field initialization, before onCreate, so it already exists when payTask is
	 * built from it.
	 */
	private Handler paymentHandler = new OrderDetailPayHandler(OrderDetailActivity.this);
	
	Activity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderdetail_activity);
		wxApi = com.wechat.open.sdk.api.WeChatApiFactory.createApi(this, "WX_APP_ID_PLACEHOLDER");
		activity = OrderDetailActivity.this;
		payTask = new com.alipay.sdk.e.b(OrderDetailActivity.this, paymentHandler);
		intent = getIntent();
		// Either extra may be missing and leave null; a blank orderType is the case in which
		// handleBack reopens the order list instead of only closing.
		orderId = intent.getStringExtra("order_id");
		orderType = intent.getStringExtra("type");
		Log.i("weibo", "Oorder_id:" + orderId);

		payButton = (Button) findViewById(R.id.order_pay);
		detailLayout = (LinearLayout) findViewById(R.id.order_list_detail);
		shopLayout = (LinearLayout) findViewById(R.id.product_shop_layout);
		addressLayout = (LinearLayout) findViewById(R.id.order_detail_address_layout);
		cancelButton = (Button) findViewById(R.id.product_order_cancel);
		confirmButton = (Button) findViewById(R.id.product_order_confirm);
		secondActionButton = (Button) findViewById(R.id.order_other_button);

		backLayout = (LinearLayout) findViewById(R.id.orderdetail_back_layout);
		backButton = (Button) findViewById(R.id.orderdetail_back);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);

		orderNumberText = (TextView) findViewById(R.id.product_order_number);
		statusText = (TextView) findViewById(R.id.product_order_status);
		productImage = (ImageView) findViewById(R.id.order_product_image);
		orderStatusTitle = (TextView) findViewById(R.id.order_status_title);
		orderAmountTitle = (TextView) findViewById(R.id.order_status_amount);
		productNameText = (TextView) findViewById(R.id.order_product_name);
		totalText = (TextView) findViewById(R.id.order_product_total);
		priceText = (TextView) findViewById(R.id.order_product_price);
		quantityText = (TextView) findViewById(R.id.order_product_quantity);
		sellerText = (TextView) findViewById(R.id.order_product_seller);
		receiverText = (TextView) findViewById(R.id.order_receiver);
		phoneText = (TextView) findViewById(R.id.order_phone);
		addressText = (TextView) findViewById(R.id.order_address);
		timeText = (TextView) findViewById(R.id.order_time);
		shippingText = (TextView) findViewById(R.id.order_shippingfee);
		remarkText = (TextView) findViewById(R.id.order_remark);
		expressText = (TextView) findViewById(R.id.order_express);
		expressNoText = (TextView) findViewById(R.id.order_express_no);
		couponText = (TextView) findViewById(R.id.order_coupon);
		discountText = (TextView) findViewById(R.id.order_discount);
		LinearLayout recordLayout = (LinearLayout) findViewById(R.id.order_detail_record_layout);

		backLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// Empty image URIs show the small default product picture and failed loads show
		// image_fail; images are cached on disk, scaled exactly, decoded as RGB_565 to halve
		// memory per pixel against ARGB_8888, and faded in over 3000 ms.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_product_small)
				.showImageOnFail(R.drawable.image_fail)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(3000)).build();

		recordLayout.setOnClickListener(new OrderDetailRecordListener(OrderDetailActivity.this));
		payButton.setOnClickListener(new OrderDetailPayDialogListener(OrderDetailActivity.this));
		secondActionButton
				.setOnClickListener(new OrderDetailCancelDialogListener(OrderDetailActivity.this));
		cancelButton.setOnClickListener(new AfterSaleClickListener(OrderDetailActivity.this));
		confirmButton.setOnClickListener(new ReceiptClickListener(OrderDetailActivity.this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("wishlog", "onResume---------activity============");
		// Runs on every resume, so the order is reloaded after coming back from payment or any
		// other screen.
		new OrderDetailTask(OrderDetailActivity.this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		switch (keyCode) {
		// The back key is handled by handleBack alone; returning false without calling the
		// superclass keeps the default back handling out of this path.
		case KeyEvent.KEYCODE_BACK:// 返回键的键位代碼
			handleBack();
			flag = false;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns false, so this listener never consumes a touch.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log.i("weibo", "orderdetail onActivityResult -----------"
				+ resultCode);
		// Only RESULT_OK with request code 0 changes the screen, and PayResults ends with
		// RESULT_OK on its fallback close path; the status then reads as paid and awaiting a
		// decision, and the pay button is hidden so it cannot be pressed again.
		switch (resultCode) {
		case RESULT_CANCELED:
			break;
		case RESULT_OK:
			if (requestCode == 0) {
				Log.i("weibo", "orderdetail requestCode -----------"
						+ requestCode);
				statusText.setText("已支付,等待判定");
				payButton.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View target) {
		switch (target.getId()) {
		// Falls through, so the back layout and the back button share one action.
		case R.id.orderdetail_back_layout:

		case R.id.orderdetail_back:
			handleBack();
			break;
		default:
			break;
		}
	}

	/**
	 * A blank type closes this screen and opens the order list with the current static listType.
	 * "Activity" only closes it. Types "1" to "8" log a "2001" record with the order id and a
	 * per-type page code. Every non-blank type then closes this screen.
	 */
	private void handleBack() {

		// Check the orderType.
		// If orderType is empty, finish this activity and open the order list.
		if (CommonUtil.isBlank(orderType)) {
			// finish only schedules the close, so the order list below still starts.
			finish();
			Intent intent = new Intent(OrderDetailActivity.this,
					OrderListActivity.class);
			// Reuses OrderListActivity's static list type, so the list reopens on the type it last
			// showed; if no list was opened in this process the value is its initial 0.
			intent.putExtra("type", OrderListActivity.listType);
			startActivity(intent);
		} else {
			// "Activity" matches none of the numbered branches below, so no record is logged for
			// it.
			if (orderType.equals("Activity")) {
				finish();
			}
			if (orderType.equals("1")) {
				RecordOp.insertToDB(this, new BaseRecord("2001",
						System.currentTimeMillis(), "", "", orderId, "", "",
						"V1409", "V1409"));
			}
			else if (orderType.equals("2")) {
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V13", "V13"));
			}
			else if (orderType.equals("3")) {
				// Example: type "3" logs event 2001 with this order id and V1403 in both page
				// fields; an unmatched non-blank type logs nothing and only closes.
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V1403", "V1403"));
			}
			else if (orderType.equals("4")) {
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V1404", "V1404"));
			}
			else if (orderType.equals("5")) {
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V1405", "V1405"));
			}
			else if (orderType.equals("6")) {
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V1406", "V1406"));
			}
			else if (orderType.equals("7")) {
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V1407", "V1407"));
			}
			else if (orderType.equals("8")) {
				RecordOp.insertToDB(this,
						new BaseRecord("2001", System
								.currentTimeMillis(), "", "", orderId, "", "",
								"V1408", "V1408"));
			}
			finish();

		}
	}
}
