/*
 * Shows a pull-to-refresh list of activity items and hands each item action to showMarioItemShare.
 * onCreate wires the layout, creates dataList before the ActivityListAdapter that is given it, and
 * installs the refresh and last-item listeners, each built around this activity. It then starts
 * MarioListTask for page 1. The paging fields are package-visible, so helper classes in this
 * package can reach them through the activity reference they hold. A rightward swipe on the root
 * layout finishes the screen with a fade.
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
import com.dorlarix.adapter.ActivityListAdapter;
import com.dorlarix.adapter.ItemActionCallback;
import com.dorlarix.bean.MarioActivityListItem;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MarioActivityListActivity extends BaseActivity implements View.OnTouchListener,ItemActionCallback{
	protected WishProgressDialog progressDialog;
	private LinearLayout backLayout;
	private Button closeButton;
	private TextView titleText;
	private Context context;
	
	private ListView listView;
	ActivityListAdapter adapter;
	List<MarioActivityListItem.Data> dataList=null;
	RelativeLayout listLayout;
	PullToRefreshListView refreshListView;
	
	/**
	 * Page counter; its starting value 1 is what onCreate sends to the first MarioListTask, as the
	 * string "1".
	 */
	int page=1;
	int totalPages=0;
	boolean isLoading=false;
	int lastVisible=0;
	int selectedIndex=0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);
        context=this;
        RelativeLayout layout=(RelativeLayout)findViewById(R.id.my_order);
        layout.setOnTouchListener(this);
        listLayout=(RelativeLayout)findViewById(R.id.no_resulting);
        refreshListView=(PullToRefreshListView)findViewById(R.id.order_listview);
        titleText=(TextView)findViewById(R.id.my_title);
        titleText.setText(getResources().getString(R.string.mario_list));
        closeButton=(Button)findViewById(R.id.prder_list_backbutton_id);
        backLayout=(LinearLayout)findViewById(R.id.prder_list_backlayout_id);
        backLayout.setOnClickListener(new MarioBackClickListener(MarioActivityListActivity.this));
        closeButton.setOnClickListener(new MarioCloseClickListener(MarioActivityListActivity.this));
        dataList=new ArrayList<MarioActivityListItem.Data>();
        //下拉刷新的监听器
		refreshListView.setOnRefreshListener(new MarioRefreshListener(MarioActivityListActivity.this));
		//设置滑到已见的监听器  
		refreshListView.setOnLastItemVisibleListener(new MarioLastItemListener(MarioActivityListActivity.this));
		// The adapter goes on the inner ListView that the pull-to-refresh widget wraps, not on the
		// widget itself.
		listView=refreshListView.getRefreshableView();
		adapter=new ActivityListAdapter(MarioActivityListActivity.this, dataList);
		adapter.setItemActionCallback(this);
		listView.setAdapter(adapter);
		new MarioListTask(this).execute(page+"");
	}
	
	@Override
	public void onBackPressed() {
		// Clears the static FadeInImageListener.loadedImageUris collection before leaving; as
		// static state it would otherwise outlive this screen.
		FadeInImageListener.loadedImageUris.clear();
		super.onBackPressed();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		VelocityUtil.addMovement(event);
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
        	VelocityUtil.lastTouchX= event.getRawX(); 
            break;
        case MotionEvent.ACTION_MOVE:
        	VelocityUtil.lastTouchY= event.getRawX(); 
            // Distance is the current raw X, kept in lastTouchY, minus the raw X saved at touch
            // down. Example: down at 100 and move at 300 gives tempX 200, which with a horizontal
            // velocity over 200 finishes the activity.
            int tempX=(int)(VelocityUtil.lastTouchY-VelocityUtil.lastTouchX);
            int velocity= VelocityUtil.getHorizontalVelocity();
           
            if(tempX>150&&velocity>200){
            	finish();
            	overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            break;
        case MotionEvent.ACTION_UP:
        	VelocityUtil.releaseTracker();
            break;
        }

		// Returning true consumes every event, including DOWN, which Android needs in order to
		// keep delivering MOVE and UP to this listener.
		return true;
	}

	@Override
	public final void onItemAction(MarioActivityListItem.Data itemData,View v) {
		showMarioItemShare(itemData,v);
	}
}
