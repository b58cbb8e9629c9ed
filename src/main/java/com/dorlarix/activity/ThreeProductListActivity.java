/*
 * Shows a paged product grid inside a pull-to-refresh wrapper, titled from the "titlename" extra.
 * Page 1 is loaded by ThreeProductLoadTask at creation. The refresh and last-item listeners get
 * this activity, whose package-private paging fields (pageNo, maxPage, isLoading, count) they can
 * reach. The adapter is built once over productList.
 */
package com.dorlarix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melrezo.android.R;
import com.dorlarix.adapter.ChoicenessAdapter;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ThreeProductListActivity extends BaseActivity implements View.OnTouchListener {

	List<Choiceness.Data> productList = null;
	PullToRefreshGridView refreshGrid;
	private GridView gridView;
	private TextView titleView;
	private LinearLayout titleLayout;
	ChoicenessAdapter productAdapter;
	private Button backButton;
	private String titleName;
	Intent intent;
	RelativeLayout contentLayout;
	Context context;
	String productType;
	WishProgressDialog progressDialog15;
	/**
	 * The page requested next starts at 1 and is sent to the load task as a string.
	 */
	int pageNo = 1;
	int maxPage = 0;
	/**
	 * Package-private flag, reachable by the helper classes given this activity.
	 */
	boolean isLoading = false;
	int count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_three_product_list);
		context = this;
		refreshGrid = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		titleView = (TextView) findViewById(R.id.title_text);
		titleName = getIntent().getStringExtra("titlename");
		titleView.setText(titleName);
		contentLayout = (RelativeLayout) findViewById(R.id.grid_content);
		backButton = (Button) findViewById(R.id.three_product_back_button);
		titleLayout = (LinearLayout) findViewById(R.id.margin_left1);
		backButton.setOnClickListener(new ThreeProductCloseListener(this));
		titleLayout.setOnClickListener(new ThreeProductBackListener(this));
		// Created before the adapter so the adapter holds this same list instance.
		productList = new ArrayList<Choiceness.Data>();
		refreshGrid.setOnRefreshListener(new ThreeProductRefreshListener(this));
		refreshGrid.setOnLastItemVisibleListener(new ThreeProductLastItemListener(this));
		// The adapter goes on the inner GridView, not on the pull-to-refresh wrapper.
		gridView = refreshGrid.getRefreshableView();
		// The two fixed strings are passed to the adapter as given.
		productAdapter = new ChoicenessAdapter(this, productList, "0402", "V04");
		gridView.setAdapter(productAdapter);
		// Requests the first page as the string "1".
		new ThreeProductLoadTask(this).execute(new String[] { new StringBuilder(String.valueOf(pageNo)).toString() });
	}

	// A fast swipe to the right closes the page.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Uses the same static VelocityUtil state as the other pages, with a 150 pixel distance
		// and a velocity above 200.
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
