/*
 * Handles taps on the ceiling-price screen by view id. The back button logs a usage record and
 * closes the screen. The add-address control works only when the activity's mode ends in "0": it
 * logs a different record and opens the address list for a result.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class CeilingPriceShareClickListener implements View.OnClickListener {
    final CeilingPriceActivity activity;

    CeilingPriceShareClickListener(CeilingPriceActivity bill_genericactivity) {
        activity = bill_genericactivity;
    }

    public final void onClick(View view) {
    	if(view.getId() == R.id.backBtn){//关闭
    		BaseRecord record = new BaseRecord("3301",
                	System.currentTimeMillis(), "", "", "", "", "", "V31", "V17");
                RecordOp.insertToDB(activity, record);        	
    		activity.finish();
    	}else if(view.getId() == R.id.addReceiveAddress){
    		// Any other mode leaves the tap without effect. For example, a mode of "10" passes
    		// this check and "11" does nothing.
    		if(activity.mode.endsWith("0")){
	    		 BaseRecord record = new BaseRecord("3302",
	            		System.currentTimeMillis(), "", "", "", "", "", "V31", "V16");
	            	RecordOp.insertToDB(activity, record);        	
					Intent intent = new Intent(activity, ShoppingAddressListActivity.class);
					Log.i("weibo", "ship_info_ll---------");
					intent.putExtra("source", "submit_source");
					Log.i("weibo", "SOURCE---------");
					activity.startActivityForResult(intent, 0);
    		}
    	}
    }
}
