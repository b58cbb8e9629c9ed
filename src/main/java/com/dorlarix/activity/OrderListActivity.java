/*
 * Shows a paged, pull-to-refresh list of orders filtered by the integer type from the launching
 * intent. onCreate binds the header and list, attaches refresh and last-item listeners and an
 * OrderListAdapter built over orderItems. onResume clears the items, resets to page 1 and starts
 * OrderListLoadTask for types 1 to 8 with the matching title. The static listType is also read by
 * OrderDetailActivity and PayResults. A right swipe on the root layout closes the screen, and the
 * back key or the header back views close it after logging a record for the current type.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorlarix.adapter.OrderListAdapter;
import com.dorlarix.bean.OrderListItem.Data;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	PullToRefreshListView refreshableListView;
	RelativeLayout emptyLayout;

	private ListView listView;
	OrderListAdapter adapter;
	/**
	 * Shared by reference with the adapter, so it has to be changed in place (clear, remove) and
	 * followed by notifyDataSetChanged rather than replaced.
	 */
	List<Data> orderItems = null;
	/**
	 * Paging state; onResume puts currentPage back to 1, while the other counters keep their
	 * values across resumes.
	 */
	int currentPage = 1;
	int pageCount = 0;
	boolean loading = false;
	int itemCount = 0;
	/**
	 * Index that onActivityResult removes on RESULT_OK with request code 0; it must then be a
	 * valid index into orderItems, or remove throws IndexOutOfBoundsException.
	 */
	int removePosition = 0;
	
	/**
	 * 用来判别是哪个列表的类型变量
	 * 
	 */
	static int listType = 0;

	private Button backButton;
	private LinearLayout backLayout;
	private TextView titleText;

	Context context;
	protected WishProgressDialog progressDialog10;

	/**
	 * Passed to the adapter in onCreate.
	 */
	private Handler handler = new OrderListHandler(OrderListActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderlist_activity);
		
		/**
		 * 接收Intent传入的type类型
		 */
		listType = getIntent().getIntExtra("type", 0);
		context = OrderListActivity.this;

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.order_list_root);
		// Touches on the root layout feed the swipe-to-close logic in onTouch.
		layout.setOnTouchListener(this);

		emptyLayout = (RelativeLayout) findViewById(R.id.order_list_empty);
		refreshableListView = (PullToRefreshListView) findViewById(R.id.order_list_view);

		titleText = (TextView) findViewById(R.id.header_title);
		backButton = (Button) findViewById(R.id.header_back);
		backLayout = (LinearLayout) findViewById(R.id.header_back_layout);
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		orderItems = new ArrayList<Data>();

		refreshableListView
				.setOnRefreshListener(new OrderListRefreshListener(OrderListActivity.this));
		refreshableListView
				.setOnLastItemVisibleListener(new OrderListScrollListener(OrderListActivity.this));
		listView = refreshableListView.getRefreshableView();
		// listType is passed by value, so the adapter keeps the type read in this onCreate even if
		// the static changes later.
		adapter = new OrderListAdapter(OrderListActivity.this, orderItems,
				handler, listType);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("wishlog", "onResume---------============");
		
		/**
		 * 清空已有的订单数据
		 */
		if(null != orderItems && !orderItems.equals("")) {
			Log.i("wishlog", "onResume---------============");
			// Clearing before the reload keeps rows from an earlier visit from staying above the
			// fresh page 1.
			orderItems.clear();
			adapter.notifyDataSetChanged();
		}
		
		int type=listType;
		currentPage = 1;
		listType=type;
		
		/**
		 * 根据type类型设置标题并加载相应的订单列表
		 */
		switch (listType) {
		// Types 1 to 8 each set their own title and load page 1, passing type and page as strings;
		// any other value, such as the default 0, loads nothing and leaves the title as the layout
		// sets it.
		case 1:
			titleText.setText(getResources().getString(R.string.myorder_topay_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 2:
			titleText.setText(getResources().getString(R.string.myorder_sendgood_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 3:
			titleText.setText(getResources().getString(R.string.myorder_receivegood_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 4:
			titleText.setText(getResources().getString(R.string.myorder_waitevaluate_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 5:
			titleText.setText(getResources().getString(R.string.myorder_afterservise_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 6:
			titleText.setText(getResources().getString(R.string.myorder_complete_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 7:
			titleText.setText(getResources().getString(R.string.myorder_bill_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		case 8:
			titleText.setText(getResources().getString(R.string.myorder_favorites_order));
			new OrderListLoadTask(OrderListActivity.this).execute(
					String.valueOf(listType), String.valueOf(currentPage));
			break;
		default:
			break;
		}
	}


	@Override
	public void onBackPressed() {
		// 清除已加载图片的记录
		OrderListImageListener.loadedImageUris.clear();
		super.onBackPressed();
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each event is added to the tracker before its action is examined, so the velocity
		// reflects the current move.
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			/*
			 * 记录触摸事件发生的X坐标
			 */
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			/*
			 * 获取X方向的移动距离和速度，并判断是否关闭界面
			 */
			VelocityUtil.lastTouchY = event.getRawX();
			// Example: a press at raw X 100 and a move to 300 give 200, past the 150 threshold; if
			// the velocity VelocityUtil reports is also above 200 the screen closes with a slide
			// animation. Leftward moves give negative values and never close it.
			int lastMoveX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int velocityX = VelocityUtil.getHorizontalVelocity();
			if (lastMoveX > 150 && velocityX > 200) {
				finish();
				overridePendingTransition(R.anim.toright, R.anim.fromright);
			}
			break;
		case MotionEvent.ACTION_UP:
			/*
			 * 释放资源
			 */
			VelocityUtil.releaseTracker();
			// Releasing on UP lets the next gesture start with fresh velocity data.
			break;
		}
		// Returning true consumes the event, which keeps the MOVE and UP events of the gesture
		// coming to this listener.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("wishlog", "order list-------onActivityResult------"+requestCode);
		switch (resultCode) {
		case RESULT_CANCELED:
			break;
		case RESULT_OK:
			// The row at removePosition is dropped locally without reloading the list.
			if (requestCode == 0) {
				Log.i("wishlog", "order list-------onActivityResult-requestCode-----"+requestCode);
				orderItems.remove(removePosition);
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	
	@Override
	public void onClick(View target) {
		switch (target.getId()) {
		// Falls through, so both back views share one action.
		case R.id.header_back_layout:
		case R.id.header_back:
			handleBack();
			// handleBack only logs; the close happens here.
			finish();
			break;
		default:
			break;
		}
	}

	private void handleBack() {
		// Types 1 to 8 each log their own event code with V14 in both page fields; type 0 or any
		// other value logs nothing.
		if (listType == 1) {
			RecordOp.insertToDB(this, new BaseRecord("140901",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 2) {
			RecordOp.insertToDB(this, new BaseRecord("1301",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 3) {
			RecordOp.insertToDB(this, new BaseRecord("140301",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 4) {
			RecordOp.insertToDB(this, new BaseRecord("140401",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 5) {
			RecordOp.insertToDB(this, new BaseRecord("140501",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 6) {
			RecordOp.insertToDB(this, new BaseRecord("140601",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 7) {
			RecordOp.insertToDB(this, new BaseRecord("140701",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		} else if (listType == 8) {
			RecordOp.insertToDB(this, new BaseRecord("140801",
					System.currentTimeMillis(), "", "", "", "", "", "V14",
					"V14"));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			// The key event is still passed to the superclass afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
