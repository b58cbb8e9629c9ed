/*
 * Click listener that finishes the owning RechargeActivity when its back control is tapped,
 * returning to the previous screen.
 */
package com.dorlarix.activity;

import android.view.View;

/**
 * 返回
 */
final class RechargeBackListener implements android.view.View.OnClickListener {
	
	final RechargeActivity activity;

	RechargeBackListener(RechargeActivity rechargeactivity) {
		activity = rechargeactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
