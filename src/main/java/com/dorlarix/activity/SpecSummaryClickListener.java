/*
 * Click listener that writes the activity's province, city and area names into its address text,
 * joined by single spaces. A null name appears as the text "null".
 */
package com.dorlarix.activity;

import android.view.View;

final class SpecSummaryClickListener implements View.OnClickListener {

	final AddressTextAddAddressClickListener owner;

	SpecSummaryClickListener(AddressTextAddAddressClickListener helper) {
		owner = helper;
	}
	
	@Override
	public final void onClick(View v) {
	        // set the text of the picked province, city and area
			 owner.activity.addressText
	                 .setText(owner.activity.provinceName + " " + owner.activity.cityName + " " + owner.activity.areaName);
	}
}
