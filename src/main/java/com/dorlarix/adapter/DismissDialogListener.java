/*
 * Closes the adapter's shared slogan dialog when the dialog's close button is tapped.
 */
package com.dorlarix.adapter;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final HomeAdapter adapter;	
	DismissDialogListener(HomeAdapter adapter){
		this.adapter = adapter;
	}
	
	
	@Override
	public final void onClick(View v) {
		this.adapter.dialog.dismiss();
	}
}
