/*
 * Returns a chosen shipping address to the calling screen, but only when the address list was
 * opened for order submission; in every other case a tap does nothing. The "source" extra on the
 * launching intent decides this. On a match, the tap is saved as a usage record, the address is
 * handed back in the result, and the activity closes.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class AddressItemClickListener
implements AdapterView.OnItemClickListener {
    final ShoppingAddressListActivity activity;
    AddressItemClickListener(ShoppingAddressListActivity shoppingaddresslistactivity) {
        activity = shoppingaddresslistactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Log.i("weibo", "onItemClick");
        // A missing intent, a missing extra or any other source value ends the tap here, so plain
        // browsing never closes the list.
        if (activity.getIntent() == null || activity.getIntent().getStringExtra("source") == null || !activity.getIntent().getStringExtra("source").equals("submit_source")) {
            return;
        } else {
            // The record id is "1603" followed by the row position encoded in base 62 to four
            // characters, so each row yields its own id.
            BaseRecord baserecord = new BaseRecord((new StringBuilder()).append("1603").append(CommonUtil.encodeBase62(i, 4)).toString(), System.currentTimeMillis(), "", "", "", "", "", "V0106", "V06");
            RecordOp.insertToDB(activity, baserecord);
            Log.i("weibo", "submit------");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Position i indexes activity.addresses directly, so that list must line up with the
            // adapter's rows.
            bundle.putParcelable("other", (Parcelable)activity.addresses.get(i));
            intent.putExtras(bundle);
            // The value -1 is Activity.RESULT_OK, sent along with the address under the "other"
            // key.
            activity.setResult(-1, intent);
            activity.finish();
            return;
        }
    }
}
