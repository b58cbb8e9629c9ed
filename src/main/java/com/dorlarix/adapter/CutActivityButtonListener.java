/*
 * Handles the first button of a bargain row by comparing its current label with the three labels
 * CutActivityAdapter sets. "Buy now" opens a confirmation dialog whose positive button goes to
 * RecordClickListener. "Bargain again" stores a tracking entry and passes the ninja_id to the
 * adapter's requestRecut. "View order" stores a tracking entry and opens the order detail. Any
 * other label does nothing.
 */
package com.dorlarix.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class CutActivityButtonListener implements View.OnClickListener {
    final CutActivityAdapter owner;
    private final ItemViewHolder holder;
    private final int position;

    CutActivityButtonListener(CutActivityAdapter cutActivityAdapter,
            ItemViewHolder holder, int position) {
        this.owner = cutActivityAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The holder is the one captured at bind time, so the label read here is the state chosen
        // by the latest getView for this row.
        if(holder.firstButton.getText().equals("立即购买")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setMessage("确认立即购买？");
            builder.setTitle("温馨提示");
            builder.setPositiveButton(
                    owner.activity.getResources().getString(R.string.btn_confirm),
                     new RecordClickListener(this, position));
            builder.setNegativeButton(
                    owner.activity.getResources().getString(R.string.btn_cancel),
                    new DismissClickListener(this));
            builder.create().show();
        }else if(holder.firstButton.getText().equals("重新砍价")){
            //保存埋点
            BaseRecord baseRecord = new BaseRecord("1102"+ CommonUtil.encodeBase62(position, 4),
                    System.currentTimeMillis(), "", "", "", "", owner.items.get(position).getNinja_id(),
                    "V11", "V11");
            RecordOp.insertToDB(owner.activity, baseRecord);
            //重新开砍
            owner.requestRecut(owner.items.get(position).getNinja_id(), holder.firstButton);
        }else if(holder.firstButton.getText().equals("查看订单")){
            //保存埋点
            BaseRecord baseRecord = new BaseRecord("1104"+ CommonUtil.encodeBase62(position, 4),
            System.currentTimeMillis(), "", "", "", "", owner.items.get(position).getNinja_id(),
            "V11", "V20");
            RecordOp.insertToDB(owner.activity, baseRecord);

            owner.showOrderDetail(position);
        }
    }
}
