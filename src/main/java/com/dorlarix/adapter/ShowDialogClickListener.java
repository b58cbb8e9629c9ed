/*
 * Opens the shared slogan dialog from a tapped slogan cell, first moving the red title highlight
 * from the previously tapped cell to this one.
 */
package com.dorlarix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ShowDialogClickListener implements View.OnClickListener {
	final HomeAdapter adapter;
	
	ShowDialogClickListener(HomeAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.selectedTextView != null) {
			this.adapter.selectedTextView.setTextColor(0xFF333333);
		}

		if (v instanceof LinearLayout) {
			// Child 1 is the title, since createSloganView adds the dot first.
			View child = ((LinearLayout) v).getChildAt(1);
			if (child instanceof TextView) {
				TextView textView = (TextView) child;
				textView.setTextColor(0xFFE5004F);
				this.adapter.selectedTextView = textView;
			}
		}

		this.adapter.dialog.show();
		// The content view is set after show() so that it replaces the layout AlertDialog installs
		// when first shown.
		this.adapter.dialog.getWindow().setContentView(
				(RelativeLayout) this.adapter.dialogView);
	}
}
