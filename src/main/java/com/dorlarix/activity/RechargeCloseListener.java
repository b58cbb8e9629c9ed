/*
 * Click listener that finishes the owning RechargeActivity when its close control is tapped,
 * exactly like the back listener.
 */
package com.dorlarix.activity;

import android.view.View;

/**
 * 关闭
 */
final class RechargeCloseListener implements android.view.View.OnClickListener {

	final RechargeActivity activity;

	RechargeCloseListener(RechargeActivity rechargeactivity) {
		this.activity = rechargeactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
