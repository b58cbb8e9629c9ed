/*
 * Touch handler for the spec popup that closes specPopup when a finger is lifted above the popup's
 * inner content layout, the same rule the share popup uses.
 */
package com.dorlarix.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.melrezo.android.R;

final class SpecDialogTouchListener implements OnTouchListener {

	SpecDialogTouchListener(final ProductDetailInfoActivity activity, final View specDialogView) {
		this.activity = activity;
		this.specDialogView = specDialogView;
	}


	final ProductDetailInfoActivity activity;

	private final View specDialogView;

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final View popupView = this.specDialogView.findViewById(R.id.layout);
		final int popupHeight = popupView.getTop();
		final int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < popupHeight) {
				activity.specPopup.dismiss();
			}
		}

		// Returning true consumes each event, whether or not it closes the popup.
		return true;
	}


}
