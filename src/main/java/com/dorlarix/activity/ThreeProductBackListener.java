/*
 * Click handler that finishes ThreeProductListActivity and then inserts one BaseRecord for the
 * exit. The insert still runs after finish, because finish only schedules the close.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class ThreeProductBackListener implements View.OnClickListener {
	final ThreeProductListActivity activity;

	ThreeProductBackListener(ThreeProductListActivity threeproductlistactivity) {
		activity = threeproductlistactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		BaseRecord baserecord = new BaseRecord("0401", System.currentTimeMillis(), "", "", "", "", "", "V01", "V05");
		// productType holds the cate_id that ThreeProductLoadTask last read from the intent.
		baserecord.setClass_id(activity.productType);
		RecordOp.insertToDB(activity.context, baserecord);
	}
}
