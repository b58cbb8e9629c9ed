/*
 * Handles a click on a ChoicenessAdapter row. It first writes a BaseRecord for the click to the
 * database through RecordOp. It then opens ProductDetailInfoActivity with the item's goods id, its
 * name and a fixed fromview_id.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.view.View;

import com.dorlarix.activity.ProductDetailInfoActivity;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class ItemClickListener implements View.OnClickListener {

    final ChoicenessAdapter owner;
    private final int position;
    ItemClickListener(ChoicenessAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The record id is the adapter's recordPrefix followed by CommonUtil.encodeBase62 of the
        // row position with argument 4. The record also carries the click time, the goods id and
        // the adapter's pageId.
        String record_id = owner.recordPrefix + CommonUtil.encodeBase62(position, 4);
        BaseRecord record = new BaseRecord(record_id, System.currentTimeMillis(), 
                "", owner.items.get(position).getGoods_id(), "", "", "", 
                owner.pageId, "V05");
        RecordOp.insertToDB(owner.context, record);
        Intent intent = new Intent(owner.context, ProductDetailInfoActivity.class);
        intent.putExtra("goods_id", owner.items.get(position).getGoods_id());//当前商品ID
        intent.putExtra("name", owner.items.get(position).getName());//当前商品名称
        intent.putExtra("fromview_id", "V0103");
        owner.context.startActivity(intent);
        
        
    }

}
