/*
 * Finishes the PaySucessActivity it was created with whenever the clicked view fires.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PaySuccessBackListener implements OnClickListener {
	
	final PaySucessActivity activity;
	PaySuccessBackListener(PaySucessActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
