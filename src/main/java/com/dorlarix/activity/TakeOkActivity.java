/*
 * Confirmation page with three buttons, each wired to its own listener class that gets this
 * activity, plus the shared fast-right-swipe close on the root layout.
 */
package com.dorlarix.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrezo.android.R;
import com.dorlarix.support.VelocityUtil;

public class TakeOkActivity extends BaseActivity implements View.OnTouchListener {

	Button doneButton;
	private LinearLayout continueLayout, rootLayout;
	private Button viewButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_money_ok);
		rootLayout = (LinearLayout) findViewById(R.id.take_num_root);
		continueLayout = (LinearLayout) findViewById(R.id.take_msg_ok_margin);
		viewButton = (Button) findViewById(R.id.view_error_msg);
		doneButton = (Button) findViewById(R.id.take_ok_done);
		continueLayout.setOnClickListener(new TakeOkCloseListener(this));
		viewButton.setOnClickListener(new TakeOkBackListener(this));
		doneButton.setOnClickListener(new TakeOkDoneListener(this));
		// The swipe is caught on the root layout. The buttons keep their own click handling.
		rootLayout.setOnTouchListener(this);
	}

	// A fast swipe to the right closes the page.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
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
