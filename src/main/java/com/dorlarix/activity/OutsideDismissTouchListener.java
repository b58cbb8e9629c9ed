/*
 * Touch handler for the share popup that closes sharePopup2 when the user lifts a finger above the
 * popup's inner content layout.
 */
package com.dorlarix.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.melrezo.android.R;

final class OutsideDismissTouchListener implements OnTouchListener {

	OutsideDismissTouchListener (final ProductDetailInfoActivity activity,final View sharePopupView) {
		this.activity =activity;
		this.sharePopupView = sharePopupView;
	}


	final ProductDetailInfoActivity activity;

	private final View sharePopupView;

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final View popupView = this.sharePopupView.findViewById(R.id.layout);

		// getTop gives the content's top edge in its parent's coordinates. With a top of 600, for
		// example, a lift at y 599 closes the popup but a lift at 600 does not.
		final int popupHeight = popupView.getTop();

		final int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < popupHeight) {
				activity.sharePopup2.dismiss();
			}
		}

		// Returning true consumes every touch event, not just the one that closes the popup.
		return true;
	}

}
