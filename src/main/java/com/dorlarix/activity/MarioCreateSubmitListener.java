/*
 * Handles clicks on the create screen by view id. The back button records an event and closes the
 * screen. The shipping-info row records an event and opens the address list for a result. Any
 * other view id does nothing.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class MarioCreateSubmitListener implements View.OnClickListener {
	final MarioCreateActivity activity;

	MarioCreateSubmitListener(MarioCreateActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {

		if (v.getId() == R.id.submit_backbutton_id) {
			BaseRecord baseRecord = new BaseRecord("0801",
					System.currentTimeMillis(), "", activity.goodsId, "",
					"", "", "V08", "V05");
			RecordOp.insertToDB(activity, baseRecord);

			activity.finish();
		} else if (v.getId() == R.id.ship_info_ll) {
			BaseRecord baseRecord = new BaseRecord("0802",
					System.currentTimeMillis(), "", activity.goodsId, "",
					"", "", "V05", "V16");
			RecordOp.insertToDB(activity, baseRecord);

			final Intent intent = new Intent(activity,
					ShoppingAddressListActivity.class);
			Log.i("weibo", "ship_info_ll---------");
			// The result returns to the activity's onActivityResult with request code 0.
			intent.putExtra("source", "submit_source");
			Log.i("weibo", "SOURCE---------");
			activity.startActivityForResult(intent, 0);
		}
	}
}
