/*
 * Hub of eight order-category rows, plus a back button and a back layout. onCreate gives every row
 * one shared OrderTabClickListener, while the back controls use this activity's onClick. Both back
 * controls and the back key log the same "1601" row and finish. A rightward swipe on the ll_second
 * layout finishes the screen with a fade and writes no record.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.VelocityUtil;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {

	private Button backButton;
	private LinearLayout backLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorder);
		LinearLayout layout=(LinearLayout)findViewById(R.id.ll_second);
		// Swipe detection is attached to the ll_second layout only.
		layout.setOnTouchListener(this);
		// The eight rows share tabClickListener, which opens the order list of the tapped row.
		tabClickListener = new OrderTabClickListener(this);
		findViewById(R.id.my_order).setOnClickListener(tabClickListener);
		findViewById(R.id.my_fails_to_pay).setOnClickListener(tabClickListener);
		findViewById(R.id.have_to_pay).setOnClickListener(tabClickListener);
		findViewById(R.id.successfully).setOnClickListener(tabClickListener);
		findViewById(R.id.no_successfully).setOnClickListener(tabClickListener);
		findViewById(R.id.shipping).setOnClickListener(tabClickListener);
		findViewById(R.id.complete).setOnClickListener(tabClickListener);
		findViewById(R.id.customer_service).setOnClickListener(tabClickListener);
		
		
		// The back controls are bound to onClick, not to tabClickListener.
		backButton = (Button) findViewById(R.id.myorder_backbutton_id);
		backLayout = (LinearLayout) findViewById(R.id.myorder_backlayout_id);
		backLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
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
            // Distance is the current raw X minus the raw X at touch down; e.g. 80 to 250 gives
            // 170, over the 150 threshold.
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

		return true;
	}
	
	/**
	 * Mirrors onClick below. Keep both switches in step when changing the back logging. onCreate
	 * replaces it with OrderTabClickListener before the rows get it.
	 */
	View.OnClickListener tabClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.myorder_backlayout_id:
			case R.id.myorder_backbutton_id:
				RecordOp.insertToDB(MyOrderActivity.this, new BaseRecord("1601",
						System.currentTimeMillis(), "", "", "","","","V0106","V0106"));
				finish();
				break;
			default:
				break;
			}
		}
	};
	

	@Override
	public void onClick(View v) {
		// Only the two back ids act; any other view id falls through and does nothing.
		switch (v.getId()) {
		case R.id.myorder_backlayout_id:
		case R.id.myorder_backbutton_id:
			RecordOp.insertToDB(MyOrderActivity.this, new BaseRecord("1601",
					System.currentTimeMillis(), "", "", "","","","V0106","V0106"));
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    //这里重写返回键 
	    if(keyCode==KeyEvent.KEYCODE_BACK){
	    	// Logs "1601" and finishes like the back button, then passes the event to super.
	    	RecordOp.insertToDB(MyOrderActivity.this, new BaseRecord("1601",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V0106"));
	        finish();
	    }
	    return super.onKeyDown(keyCode, event);  
	}
	

}
