/*
 * Gives the 100 radio the same exclusive role. Checking it drops focus from the amount input,
 * empties the input and clears the 5000, 1000, 2000, 800 and 500 radios.
 */
package com.dorlarix.activity;

import android.widget.CompoundButton;

final class Amount100CheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	
	final RechargeActivity activity;

	Amount100CheckListener(RechargeActivity rechargeactivity) {
		activity = rechargeactivity;
	}

	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Focus is dropped from the input here, while AmountFocusListener does the reverse and
			// clears every radio when the input gains focus, so the two ways of choosing exclude
			// each other.
			activity.amountInput.clearFocus();
			activity.amountInput.setText("");

			activity.amount5000Radio.setChecked(false);
			activity.amount1000Radio.setChecked(false);
			activity.amount2000Radio.setChecked(false);
			activity.amount800Radio.setChecked(false);
			activity.amount500Radio.setChecked(false);
		}
	}
}
