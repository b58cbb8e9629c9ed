/*
 * Shows the outcome of a recharge, chosen by the "rechargeresults" intent extra. "successful" sets
 * the success title and shows the success layout; "fail" sets the failure title and shows the
 * failure layout. The back and close controls get their own listener classes, and recharge(View)
 * only finishes the screen. Touches on the root layout run the shared swipe-to-close check.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlarix.support.VelocityUtil;

public class RechargeResultsActivity extends BaseActivity implements View.OnTouchListener {

	private TextView titleText;
	private RelativeLayout backLayout;
	private Button closeButton;
	String rechargeResult;
	LinearLayout successLayout, failLayout;
	private ImageView backIcon = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_results);
		// The extra must be present, because the comparisons below call equals on it directly.
		rechargeResult = getIntent().getStringExtra("rechargeresults");
		backIcon = (ImageView) findViewById(R.id.btn_back);
		RelativeLayout titleRootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		titleText = (TextView)findViewById(R.id.header_title);
		closeButton = (Button) findViewById(R.id.recharge_results_closebtn);
		backLayout = (RelativeLayout) findViewById(R.id.close_content);
		successLayout=(LinearLayout)findViewById(R.id.recharge_success_layout);
		failLayout=(LinearLayout)findViewById(R.id.recharge_fail_layout);
		
		// Any other value leaves the title text and both layouts' visibility unchanged.
		if(rechargeResult.equals("successful")) 
		{
			titleText.setText("充值成功");
			successLayout.setVisibility(View.VISIBLE);
			failLayout.setVisibility(View.GONE);
		}else if(rechargeResult.equals("fail")) 
		{
			titleText.setText("充值失败");
			successLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
		}
		
		backLayout.setOnClickListener(new ResultsBackListener(this));
		closeButton.setOnClickListener(new ResultsCloseListener(this));
		titleRootLayout.setOnTouchListener(this);
	}
	
	/**
	 * 充值成功结果页面的那些按钮
	 */
	public void recharge(View v) {
		// Takes a View, the signature used by layout onClick attributes, and just closes this
		// screen.
		finish();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
			// dx is the current raw X minus the ACTION_DOWN X. For example, a press at 50 and a
			// move to 250 gives 200, which is over 150, so the screen closes if the velocity also
			// exceeds 200.
			int dx = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int v1 = VelocityUtil.getHorizontalVelocity();
			if(dx>150 && v1 > 200)
			{
				finish();
				overridePendingTransition(R.anim.translate_right_to_left,R.anim.push_right_to_left_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;

		default:
			break;
		}
		// Returning true consumes every event so the whole gesture is delivered here.
		return true;
	}

}
