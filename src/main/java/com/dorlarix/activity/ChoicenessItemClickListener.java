/*
 * Stores a click record for the tapped grid item and opens ProductDetailInfoActivity with its
 * goods id, name and the source view id V0103.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

/**
 *
 * 精选GridView点击事件
 *
 */
final class ChoicenessItemClickListener implements AdapterView.OnItemClickListener {

    final ChoicenessFragment fragment;

    ChoicenessItemClickListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The id is "010304" followed by CommonUtil.encodeBase62 of the position. Position is also
        // used directly as an index into choicenessList, so the grid must show that list in the
        // same order.
        String recordId = "010304" + CommonUtil.encodeBase62(position, 2);
        BaseRecord record = new BaseRecord(recordId,
                System.currentTimeMillis(), "", fragment.choicenessList.get(position)
                .getGoods_id(), "", "", "",
                "V01", "V05");
        RecordOp.insertToDB(fragment.getActivity(), record);
        Intent intent = new Intent();
        intent.putExtra("goods_id",
                fragment.choicenessList.get(position).getGoods_id());
        intent.putExtra("name", fragment.choicenessList.get(position).getName());
        intent.putExtra("fromview_id", "V0103");
        intent.setClass(fragment.getActivity(),
                ProductDetailInfoActivity.class);
        fragment.startActivity(intent);
    }
}
