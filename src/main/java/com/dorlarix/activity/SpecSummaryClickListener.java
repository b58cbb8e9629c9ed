package com.dorlarix.activity;

import android.view.View;

final class SpecSummaryClickListener implements View.OnClickListener {

	final SpecSelectionHelper owner;

	SpecSummaryClickListener(SpecSelectionHelper helper) {
		owner = helper;
	}
	
	@Override
	public final void onClick(View v) {
	        // set the text description of selected spec
			 owner.host.specSummaryText
	                 .setText(owner.host.firstSpec + " " + owner.host.secondSpec + " " + owner.host.thirdSpec);
	}
}
