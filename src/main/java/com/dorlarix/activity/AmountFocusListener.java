/*
 * Unchecks all six preset amount radios when the free amount input gains focus, so typing and
 * picking a preset never apply together.
 */
package com.dorlarix.activity;

import android.view.View;

final class AmountFocusListener implements android.view.View.OnFocusChangeListener {
	
	final RechargeActivity activity;

	AmountFocusListener(RechargeActivity rechargeactivity) {
		activity = rechargeactivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing, so the input may end up empty with no radio checked.
		if (hasFocus) {
			activity.amount5000Radio.setChecked(false);
			activity.amount1000Radio.setChecked(false);
			activity.amount2000Radio.setChecked(false);
			activity.amount800Radio.setChecked(false);
			activity.amount500Radio.setChecked(false);
			activity.amount100Radio.setChecked(false);
		}
	}
}
