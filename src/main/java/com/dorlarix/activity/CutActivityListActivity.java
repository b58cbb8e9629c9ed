/*
 * Shows the cut activity list in a pull-to-refresh list. onCreate wires the title bar, the refresh
 * and last-item listeners and an adapter over items, then starts CutListLoadTask for page 1. The
 * adapter reports item actions back through the CutItemActionListener methods, which start a share
 * task or hand off to the inherited showCutItemShare. A fast rightward drag on the menu area
 * finishes the screen with a slide animation, tracked through VelocityUtil's static touch fields.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorlarix.adapter.CutActivityAdapter;
import com.dorlarix.adapter.CutItemActionListener;
import com.dorlarix.bean.CutActivityListItem;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价活动列表Activity
 */
public class CutActivityListActivity extends BaseActivity implements View.OnTouchListener,CutItemActionListener{
	
	RelativeLayout rootLayout;
	private ListView innerListView;
	CutActivityAdapter adapter;
	PullToRefreshListView pullListView;
	List<CutActivityListItem.Data> items = null;
    /**
     * Page for the next load, starting at 1 and sent to CutListLoadTask as a string.
     */
    int currentPage = 1;
    int loadedCount = 0;
    boolean isLoading = false;

	private Context context;
	private TextView titleText;
	private Button rightButton;
	private LinearLayout titleLayout;
	int lastX = 0;
	int swipeCount = 0;

	protected WishProgressDialog progressDialog3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cut_list_layout);
		context = this;
		RelativeLayout menuLayout = (RelativeLayout) findViewById(R.id.menuLayout);
		menuLayout.setOnTouchListener(this);
		
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		pullListView = (PullToRefreshListView) findViewById(R.id.prlistview);
		titleText = (TextView)findViewById(R.id.titleText);
		titleText.setText(getResources().getString(R.string.activity_cutactivity_title));
		rightButton = (Button)findViewById(R.id.rightButton);
		titleLayout = (LinearLayout)findViewById(R.id.titleLayout);
		// Taps on the title area and on the right button go to separate listeners, both holding
		// this activity.
		titleLayout.setOnClickListener(new CutActivityBackListener(this));
        rightButton.setOnClickListener(new CutActivityCloseListener(this));
        
		items = new ArrayList<CutActivityListItem.Data>();
		
		// Pull-to-refresh and reaching the last visible row each go to their own listener, which
		// can use the package-private page and loading fields.
		pullListView.setOnRefreshListener(new CutListRefreshListener(this));
		pullListView.setOnLastItemVisibleListener(new CutListLastItemListener(this));
		innerListView = pullListView.getRefreshableView();
		
		adapter = new CutActivityAdapter(this, items);
		// Registering this activity makes the adapter's item actions arrive at onImageAction and
		// onItemAction.
		adapter.setListener(this);
		innerListView.setAdapter(adapter);
		// The first load asks for page "1", the string form of currentPage.
		new CutListLoadTask(this).execute(String.valueOf(currentPage));
	}

	@Override
	public void onBackPressed() {
		// Empties FadeImageLoadingListener's static displayedImageUris collection before the usual
		// back handling closes the screen.
		FadeImageLoadingListener.displayedImageUris.clear();
		super.onBackPressed();
	}

	/* 左拖动 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Every event is fed to VelocityUtil first, so the velocity covers the whole gesture. The
		// down X is kept in lastTouchX and each move's X in lastTouchY. A drag from x=100 to x=300
		// gives 200, which passes the 150 threshold, and the screen then finishes only if the
		// horizontal velocity is also above 200. Returning true claims the whole gesture.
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
			// Releases the velocity tracker when the finger lifts.
			VelocityUtil.releaseTracker();
			break;
		}
		return true;
	}

	@Override
	public final void onImageAction(String info, View bitmapView) {
		// Passes two empty strings, then the info text, then the view to the share task, in that
		// order.
		CutShareTask shareImageTask = new CutShareTask(this);
		shareImageTask.execute("", "", info, bitmapView);
	}
 
	@Override
	public final void onItemAction(final CutActivityListItem.Data data, View bitmap2) {
		this.showCutItemShare(data, bitmap2);
	}
}
