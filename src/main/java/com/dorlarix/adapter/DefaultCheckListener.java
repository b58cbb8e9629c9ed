/*
 * Handles a tap on an address row's default checkbox. It logs a record first. If the box is now
 * checked, it marks every other address in the adapter's list as non-default and starts
 * SetDefaultAddressTask for the tapped one.
 */
package com.dorlarix.adapter;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class DefaultCheckListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    private final int position;
    private final AddressViewHolder holder;

    DefaultCheckListener(AddressListAdapter adapter, int position,
                         AddressViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View paramView) {
        BaseRecord record = new BaseRecord(
                "1604" + CommonUtil.encodeBase62(position, 4),
                System.currentTimeMillis(), "", "", "", "", "", "V0106", "V16");
        RecordOp.insertToDB(this.adapter.activity, record);
        // Unchecking does nothing beyond the record. The loop visits each address and starts the
        // task only at the tapped position.
        if (holder.defaultCheckBox.isChecked()) {
            for (int i = 0; i < this.adapter.addresses.size(); i++) {
                if (i == this.position) {
                    // 起线程
                    new SetDefaultAddressTask(this, this.position)
                            .execute("");
                    // 将该条改成默认
                } else {
                    // 其它改成非默认
                    this.adapter.addresses.get(i).setIs_default("0");
                }
            }
        }
    }
}
