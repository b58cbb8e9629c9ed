/*
 * Hot activity list screen. onCreate takes the title and id from the starting intent, shows the
 * title when present, wires the close and exit listeners, and starts LoadHotActivityTask with the
 * id. The list view, adapter, page counter and image listener are package-private, so that task
 * and the other classes in this package can use them. onTouch applies the same fast rightward drag
 * close as the other screens.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlarix.adapter.HotActivityAdapter;
import com.dorlarix.bean.HotActivity;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * 热门活动列表Activity
 */
public class HotActivityListActivity  extends BaseActivity implements View.OnTouchListener{

	ListView listView;
	HotActivityAdapter adapter;
	Context context;
	WishProgressDialog progressDialog5;
    HotActivity activity = null;
    private Button backButton;
    private LinearLayout titleLayout;
    private Intent intent;
    private String activityId;
	/**
	 * Starts at 0, unlike the cut list's 1.
	 */
	int currentPage = 0;
	private String title;
	ImageLoadingListener imageListener = new ImageLoadedCacheListener();
	private TextView titleText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotactivity_layout);
		context = this;
		
		listView = (ListView)findViewById(R.id.hotactivity_list);
		titleText = (TextView)findViewById(R.id.titleText);
		
		// title stays null when there is no intent or no "title" extra, and titleText then keeps
		// its layout text.
		if(getIntent() != null){
			title = getIntent().getStringExtra("title");
		}
		if(title != null){
			titleText.setText(title);
		}
		// The field named backButton holds the view with id rightButton, and it gets the close
		// listener.
		backButton = (Button)findViewById(R.id.rightButton);
        titleLayout = (LinearLayout)findViewById(R.id.titleLayout);
        backButton.setOnClickListener(new HotActivityCloseListener(this));
        titleLayout.setOnClickListener(new HotActivityExitListener(this));
		intent = getIntent();
		if(intent != null){
			activityId = getIntent().getStringExtra("id");
		}
		// activityId is null when the intent has no "id" extra, and it is still passed on as the
		// task's only argument.
		new LoadHotActivityTask(this).execute(new String[] { activityId });
	}
	
	/* 左拖动 */
			
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// For example, down at x=50 and a move to x=220 gives 170, above 150; with velocity above
		// 200 the activity finishes and slides out to the right.
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
	        int detaX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);  
	        int xV = VelocityUtil.getHorizontalVelocity();
	        if(detaX > 150){
		        if(xV > 200){
			        finish();
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		        }
	        }	
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		}
		return true;
	}

}
