package com.dorlarix.activity;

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
		setContentView(2130903109);
		LinearLayout layout=(LinearLayout)findViewById(2131099984);
		layout.setOnTouchListener(this);
		// The eight rows share tabClickListener, which opens the order list of the tapped row.
		tabClickListener = new OrderTabClickListener(this);
		findViewById(2131099994).setOnClickListener(tabClickListener);
		findViewById(2131099988).setOnClickListener(tabClickListener);
		findViewById(2131099989).setOnClickListener(tabClickListener);
		findViewById(2131099990).setOnClickListener(tabClickListener);
		findViewById(2131099991).setOnClickListener(tabClickListener);
		findViewById(2131099992).setOnClickListener(tabClickListener);
		findViewById(2131099993).setOnClickListener(tabClickListener);
		findViewById(2131099879).setOnClickListener(tabClickListener);
		
		
		backButton = (Button) findViewById(2131099987);
		backLayout = (LinearLayout) findViewById(2131099986);
		backLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Swipe-to-close: more than 150 px right at a horizontal velocity above 200 finishes the
	 * screen.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		VelocityUtil.addMovement(event);
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
        	VelocityUtil.lastTouchX= event.getRawX(); 
            break;
        case MotionEvent.ACTION_MOVE:
        	VelocityUtil.lastTouchY= event.getRawX(); 
            int tempX=(int)(VelocityUtil.lastTouchY-VelocityUtil.lastTouchX);
            int velocity= VelocityUtil.getHorizontalVelocity();
           
            if(tempX>150&&velocity>200){
            	finish();
            	overridePendingTransition(2130968578, 2130968585);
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
			case 2131099986:
			case 2131099987:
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
		switch (v.getId()) {
		case 2131099986:
		case 2131099987:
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
	    	// Back logs the same 1601 record as the on-screen back controls.
	    	RecordOp.insertToDB(MyOrderActivity.this, new BaseRecord("1601",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V0106"));
	        finish();
	    }
	    return super.onKeyDown(keyCode, event);  
	}
	

}
