/*
 * Shows a pull-to-refresh product list and closes on a fast rightward swipe. onCreate builds the
 * image display options, creates an empty products list and wires the header and back listeners.
 * It then sets a ProductListAdapter on the list inside the PullToRefreshListView. Touch handling
 * feeds every event into the static VelocityUtil tracker. onBackPressed empties the shared
 * displayedImageUris collection before leaving.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorlarix.bean.Choiceness.Data;
import com.dorlarix.support.VelocityUtil;

import java.util.ArrayList;

public class ProductListActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener{
	
	private LinearLayout headerLayout;
	private Button backButton;
	private ListView productList;
	ArrayList<Data> products ;
	private PullToRefreshListView listView;
	DisplayImageOptions displayOptions;
	int page = 0, totalPages = 0;
	boolean loading = false;
	// 可是项目偏移量
	int visibleOffset = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderlist);
		
		// Images with an empty URI show test_img and failed loads show pullrefresh. Views are
		// reset before loading, results are cached on disk, scaled exactly to the target, decoded
		// as RGB_565 and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.test_img).showImageOnFail(R.drawable.pullrefresh)
		.resetViewBeforeLoading(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
		
		products = new ArrayList<Data>();
		backButton = (Button) findViewById(R.id.btn_orderlogistics_back);
		headerLayout = (LinearLayout) findViewById(R.id.orderlogistics_header);
		headerLayout.setOnClickListener(new ProductListCloseListener(this));
		backButton.setOnClickListener(new ProductListBackListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.orderlogistics_lv);
		// The adapter goes on the inner ListView returned by getRefreshableView, not on the
		// pull-to-refresh wrapper.
		productList = listView.getRefreshableView();
		productList.setAdapter(new ProductListAdapter(this));
		
	}

	@Override
	public void onClick(View v) {
		
		
	}

	/**
	 * Order-click listener built with this activity when the activity is constructed.
	 */
	View.OnClickListener orderClickListener = new ProductListOrderClickListener(this);

	
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// Each event goes to VelocityUtil first, so the velocity read on ACTION_MOVE includes the
		// current sample.
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
			// dx is the current raw X minus the raw X stored on ACTION_DOWN. For example, a press
			// at 100 and a move to 300 gives 200, which passes the 150 limit if the velocity also
			// exceeds 200.
			int dx = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int v = VelocityUtil.getHorizontalVelocity();
			if(dx>150 && v > 200)
			{
				finish();
				overridePendingTransition(R.anim.translate_right_to_left,R.anim.push_right_to_left_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing on ACTION_UP ends tracking for this gesture.
			VelocityUtil.releaseTracker();
			break;

		default:
			break;
		}
		// Returning true consumes every event, so ACTION_MOVE and ACTION_UP keep arriving after
		// ACTION_DOWN.
		return true;
	}
	
	@Override
	public void onBackPressed() {
		// The shared static collection is emptied before super.onBackPressed() finishes the
		// activity.
		FadeInImageLoadingListener.displayedImageUris.clear();
		super.onBackPressed();
	}
}
