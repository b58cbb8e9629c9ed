/*
 * Shows a fixed message detail layout and closes on a quick rightward swipe over its container,
 * using the same static VelocityUtil tracker and thresholds as the message list.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.dorlarix.support.VelocityUtil;

public class LetterDetailActivity extends BaseActivity implements OnClickListener, OnTouchListener{
private Intent intent = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.letterdetail);
		RelativeLayout container = (RelativeLayout) findViewById(R.id.detail_container);
		container.setOnTouchListener(this);
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getRawX();
			VelocityUtil.lastTouchY = x;
			// Closes only when the finger is more than 150 px right of its ACTION_DOWN point and
			// the tracked horizontal velocity also exceeds 200.
			int dataX = (int) (x - VelocityUtil.lastTouchX);
			int horizontalVelocity = VelocityUtil.getHorizontalVelocity();
			if (dataX > 150 && horizontalVelocity > 200) {
				this.finish();
				this.overridePendingTransition(R.anim.activity_in,
						R.anim.activity_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			// The tracker lives in VelocityUtil statics used by the other screens too, so it is
			// released at the end of every gesture.
			VelocityUtil.releaseTracker();
			break;
		}
		return true;
	}
	/**
	 * Finishes without the slide animation used by the swipe path.
	 */
	public void back(View v) {
		this.finish();
	}
	
}
