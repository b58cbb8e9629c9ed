/*
 * Opens AddNewAddressActivity prefilled with one saved address so it can be edited, after storing
 * a tracking entry. Every field is read from owner.addresses at the position fixed when this
 * listener was built. The activity is started for a result, so the owning activity is called back
 * when editing ends.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlarix.activity.AddNewAddressActivity;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class AddressEditClickListener implements View.OnClickListener {

    final AddressListAdapter owner;
    private final int position;

    AddressEditClickListener(AddressListAdapter addressListAdapter, int position) {
        this.owner = addressListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        
        BaseRecord baseRecord = new BaseRecord("1605" + CommonUtil.encodeBase62(position, 4), System.currentTimeMillis(), "", "", "", "",
                "", "V0106", "V1602");// 编辑地址
        RecordOp.insertToDB(owner.activity, baseRecord);
        
        Intent intent =
                new Intent(owner.activity,
                        AddNewAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bill_name", owner.addresses.get(position).getTrue_name().toString());
        bundle.putString("bill_phone_number", owner.addresses
                .get(position).getMobile().toString());
        bundle.putString("province", owner.addresses.get(position)
                .getProvice());
        bundle.putString("city", owner.addresses.get(position)
                .getCity());
        bundle.putString("county", owner.addresses.get(position)
                .getDistrict());
        bundle.putString("bill_detail_address", owner.addresses
                .get(position).getAddress());
        bundle.putString("consignee_info_id", owner.addresses
                .get(position).getConsignee_info_id());
        // These extras use fixed keys that AddNewAddressActivity must read back under the same
        // names. "billtype" is set to "modify", and consignee_info_id identifies the stored
        // address being changed.
        bundle.putString("billtype", "modify");
        
        intent.putExtras(bundle);
        // Request code 0 is the value the owning activity's onActivityResult receives for this
        // launch.
        owner.activity.startActivityForResult(intent,
                0);
    }
}
