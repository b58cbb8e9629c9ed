/*
 * On click, stores a usage record with a fixed code and the current time, then opens
 * AddNewAddressActivity for a result with request code 0, keeping the intent in the activity's
 * sourceIntent field.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class AddAddressClickListener
implements View.OnClickListener {
    final ShoppingAddressListActivity activity;
    AddAddressClickListener(ShoppingAddressListActivity shoppingaddresslistactivity) {
        activity = shoppingaddresslistactivity;
    }

    @Override
    public final void onClick(View view) {
        BaseRecord baserecord = new BaseRecord("1602", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V1602");
        // The record is written first, so if the insert throws, the address screen is not opened.
        RecordOp.insertToDB(activity, baserecord);
        activity.sourceIntent = new Intent(activity, AddNewAddressActivity.class);
        activity.startActivityForResult(activity.sourceIntent, 0);
    }
}
