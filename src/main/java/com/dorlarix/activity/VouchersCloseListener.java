/*
 * Finishes the vouchers screen on any click, whichever view triggered it, and does nothing else.
 */
package com.dorlarix.activity;

import android.view.View;

final class VouchersCloseListener implements View.OnClickListener {
	final MyVouchersActivity activity;

	VouchersCloseListener(MyVouchersActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
