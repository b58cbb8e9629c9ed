/*
 * Stores a tracking entry when a row's delete control is tapped, then asks the user to confirm.
 * Only the positive button leads on, to DeleteConfirmListener, which starts DeleteAddressTask for
 * the same position; the negative button just dismisses the dialog.
 */
package com.dorlarix.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.support.CommonUtil;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class AddressDeleteClickListener implements View.OnClickListener {

    final AddressListAdapter owner;
    private final int position;

    AddressDeleteClickListener(AddressListAdapter addressListAdapter, int position) {
        this.owner = addressListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        
        // The entry is stored before the dialog appears, so it is written even when the user
        // cancels.
        BaseRecord baseRecord = new BaseRecord("1606" + CommonUtil.encodeBase62(position, 4), System.currentTimeMillis(), "", "", "", "",
                "", "V0106", "V16");// 删除地址
        RecordOp.insertToDB(owner.activity, baseRecord);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage("  确认删除该地址吗？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认",
                new DeleteConfirmListener(this, position));
        builder.setNegativeButton("取消",
                new DeleteCancelListener(this));
        builder.create().show();
        
    }
}
