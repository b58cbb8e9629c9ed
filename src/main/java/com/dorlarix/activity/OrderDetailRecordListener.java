/*
 * Share button handler for the order detail screen. It puts a new usage record with the order id
 * into the activity's record field instead of writing it here. It then runs ShareTask with the
 * order id as a string and a view found by resource id.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;

final class OrderDetailRecordListener implements View.OnClickListener
{

    final OrderDetailActivity activity;

    OrderDetailRecordListener(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }

    @Override
    public void onClick(View paramView)
    {
    	// Each tap replaces the previous record held by the activity.
    	activity.record = new BaseRecord("2002", System.currentTimeMillis(), "", "", activity.orderId, "", "", "V20", "V20");
    	(new ShareTask(activity)).execute(
            (new StringBuilder(String.valueOf(activity.orderId))).toString(), activity.findViewById(0x7f060185)
        );
    }
}
