/*
 * Shows the account balance from the login data and opens transaction histories. Each of the four
 * record rows starts RecordActivity with a "type" extra from 1 to 4, and the spend and refund
 * rows, like every exit path, write a BaseRecord row first. The balance text is set in onCreate
 * and again on every onResume, after BalanceTask is started. A rightward swipe on the root layout
 * finishes the screen.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Balance;
import com.dorlarix.bean.Balance;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.VelocityUtil;

public class MyBalanceActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	private ImageView icon = null;
	private TextView balanceText=null;
	private Balance balance = null;
	private RelativeLayout layoutFirst, layoutSecond, layoutThird, layoutFourth;
	private Button backButton;
	private LinearLayout backLayout;
	private String myBalance;

	private Intent recordIntent=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybalance);

		icon = (ImageView) findViewById(R.id.personal_background_image);
		balanceText=(TextView)findViewById(R.id.personal_balance);
		RelativeLayout layout=(RelativeLayout)findViewById(R.id.mybalance);
		layoutFirst = (RelativeLayout) findViewById(R.id.recharge_record);
		layoutSecond = (RelativeLayout) findViewById(R.id.spend_record);
		layoutThird = (RelativeLayout) findViewById(R.id.refund_record);
		layoutFourth = (RelativeLayout) findViewById(R.id.withdraw_record);
		backButton = (Button) findViewById(R.id.mybalance_backbutton_id);
		backLayout = (LinearLayout) findViewById(R.id.mybalance_backlayout_id);
		backLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		layout.setOnTouchListener(this);
		balance = new Balance();
		layoutFirst.setOnClickListener(this);
		layoutSecond.setOnClickListener(this);
		layoutThird.setOnClickListener(this);
		layoutFourth.setOnClickListener(this);
		myBalance=getIntent().getStringExtra("my_balance");
		// The stored balance goes through CommonUtil.parseHundredths and is prefixed with a yen
		// sign.
		balanceText.setText("￥"+CommonUtil.parseHundredths(MainApplication.getInstance().getLoginData().getAccount_balance()));
	}

	/**
	 * Opens RechargeActivity and leaves this screen on the back stack.
	 */
	public void recharge(View v) {
		Intent intent = new Intent(MyBalanceActivity.this,
				RechargeActivity.class);
		startActivity(intent);
	}

	public void withdrawal(View v) {
		// Starts nothing; it only shows a fixed notice.
		Toast.makeText(MyBalanceActivity.this, "提现接口后台正在更新！", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onClick(View v) {
		// Row to type mapping: recharge 1, spend 2, refund 3, withdraw 4. Only spend ("1502") and
		// refund ("1503") log before opening, and recordIntent is replaced on each tap.
		switch (v.getId()) {
		case R.id.recharge_record:
			recordIntent=new Intent(MyBalanceActivity.this,RecordActivity.class);
			recordIntent.putExtra("type", 1);
			startActivity(recordIntent);
			break;
		case R.id.spend_record:
			RecordOp.insertToDB(MyBalanceActivity.this, new BaseRecord("1502",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V15"));
			recordIntent=new Intent(MyBalanceActivity.this,RecordActivity.class);
			recordIntent.putExtra("type", 2);
			startActivity(recordIntent);
			break;
		case R.id.refund_record:
			RecordOp.insertToDB(MyBalanceActivity.this, new BaseRecord("1503",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V15"));
			recordIntent=new Intent(MyBalanceActivity.this,RecordActivity.class);
			recordIntent.putExtra("type", 3);
			startActivity(recordIntent);
			break;
		case R.id.withdraw_record:
			recordIntent=new Intent(MyBalanceActivity.this,RecordActivity.class);
			recordIntent.putExtra("type", 4);
			startActivity(recordIntent);
			break;
		// Back button and back layout share one branch, which logs "1501" before finishing, the
		// same row the back key writes.
		case R.id.mybalance_backlayout_id:
		case R.id.mybalance_backbutton_id:
			RecordOp.insertToDB(MyBalanceActivity.this, new BaseRecord("1501",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V15"));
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
	    	// Writes the same "1501" row as the back button, then still passes the event to super.
	    	RecordOp.insertToDB(MyBalanceActivity.this, new BaseRecord("1501",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V15"));
	        finish();
	    }
	    return super.onKeyDown(keyCode, event);  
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
            // Swipe-to-close check: down at raw X 50 and move at raw X 260 gives tempX 210, and
            // with a velocity above 200 the activity finishes with a fade.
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

		// Consumes every event so that MOVE and UP keep arriving after DOWN.
		return true;
	}
	/**
	 * Static, so one value is shared by all instances and outlives the activity.
	 */
	static Balance.Data balanceData;

	@Override
	public void onResume() {
		super.onResume();
		// The text is refreshed from the login data right after BalanceTask is started, so it
		// shows the login data as it stands at this moment.
		new BalanceTask().execute();
		balanceText.setText("￥"+CommonUtil.parseHundredths(MainApplication.getInstance().getLoginData().getAccount_balance()));
	}

}
