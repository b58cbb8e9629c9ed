/*
 * Opens a tip dialog that holds the activity's address picker view. Confirm goes to
 * SpecSummaryClickListener and cancel goes to NoOpClickListener, and both are given this listener,
 * whose only state is the activity it was built with.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.melrezo.android.R;
import com.dorlarix.widgets.MyAlertDialog;

/**
 * Asks for confirmation first. Only the confirm button runs SpecSummaryClickListener; cancel gets
 * NoOpClickListener.
 */
final class AddressTextAddAddressClickListener implements OnClickListener {
	
	final AddNewAddressActivity activity;

	AddressTextAddAddressClickListener(AddNewAddressActivity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v) {
		//构造提示消息
		MyAlertDialog dialog = new MyAlertDialog(activity).builder()
				 .setTitle(activity.getResources().getString(R.string.tip))
				 .setView(activity.createAddressPickerView())
				 .setNegativeButton(activity.getResources().getString(R.string.cancel), new NoOpClickListener(this));
		// The positive button is added outside the builder chain, after the negative button and
		// the picker view are set.
		dialog.setPositiveButton(activity.getResources().getString(R.string.confirm), new SpecSummaryClickListener(this));
		// The dialog is shown only after both buttons are attached, so neither button can be
		// pressed before it has a listener.
		dialog.show();
	}

}
