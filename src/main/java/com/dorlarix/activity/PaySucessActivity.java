/*
 * Shows the payment success screen with a horizontal list, a countdown text and buttons leading to
 * the main screen or the orders screen. onCreate wires listener objects for the order layout and
 * the main button, creates a PaySuccessAdapter with this activity, and posts countdownTask on
 * handler to run after one second. onDestroy removes that task so it cannot run once the screen is
 * gone. A rightward swipe on the root layout closes the screen.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.HorizontialListView;

public class PaySucessActivity extends BaseActivity implements View.OnTouchListener {

	private LinearLayout rootLayout;
	private HorizontialListView recommendList;
	private Button mainButton;
	private LinearLayout orderLayout;
	
	Intent returnIntent;
	
	TextView countdownText;
	/**
	 * Starting value of the countdown; countdownTask is given this activity.
	 */
	int countdownSeconds = 10;
	
	Handler handler = new Handler();
	Runnable countdownTask = new PaySuccessCountdown(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paysuccess_activity);
		
		rootLayout = (LinearLayout) findViewById(R.id.paysucess_layout);
		recommendList = (HorizontialListView) findViewById(R.id.horizontalList_paysuccess);
		countdownText = (TextView) findViewById(R.id.pay_success_countdown);
		mainButton = (Button) findViewById(R.id.pay_success_main_button);
		orderLayout = (LinearLayout) findViewById(R.id.pay_success_order_layout);
		
		orderLayout.setOnClickListener(new PaySuccessCloseListener(this));
		mainButton.setOnClickListener(new PaySuccessBackListener(this));

		new PaySuccessAdapter(this, getBaseContext());

		rootLayout = (LinearLayout) findViewById(R.id.paysucess_layout);
		rootLayout.setOnTouchListener(this);
		
		// The first tick comes one second after creation.
		handler.postDelayed(countdownTask, 1000);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(countdownTask);
		super.onDestroy();
	}

	/**
	 * Public with a single View parameter, the signature that android:onClick handlers require.
	 */
	public void return_main(View v) {
		Intent i6 = new Intent(this, MainActivity.class);
		startActivity(i6);
	}

	public void return_myorder_button(View v) {
		Intent i6 = new Intent(this, MyOrderActivity.class);
		startActivity(i6);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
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
			int lastMoveX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int velocityX = VelocityUtil.getHorizontalVelocity();
			// Same rule as the order list: a move of more than 150 pixels to the right at a
			// reported velocity above 200 closes the screen with a slide animation.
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
			break;
		}
		return true;
	}
}
