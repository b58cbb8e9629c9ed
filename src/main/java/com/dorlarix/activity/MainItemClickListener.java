/*
 * Opens a home list item in JsWebviewActivity and records the click. Rows before index 3 and items
 * that are not NewMainDataContent are ignored. An item with a blank goods_id opens its own link;
 * otherwise the link is built by ApiUrls.goodsDetailUrl from the goods_id. The goods_id extra is
 * set in both cases.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.bean.NewMainDataContent;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class MainItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0, 1 and 2 open nothing and write no record.
        if (position < 3) {
            return;
        }
        Object itemAtPosition = adapterView.getItemAtPosition(position);
        // getItemAtPosition reads through the list's adapter. Items of any other class are
        // skipped, also without a record.
        if (itemAtPosition != null && (itemAtPosition instanceof NewMainDataContent)) {
            NewMainDataContent newMainDataContent = (NewMainDataContent) itemAtPosition;
            // The event code is "010305" followed by the position passed through
            // CommonUtil.encodeBase62 with 4; the goods_id is recorded as well.
            BaseRecord record = new BaseRecord("010305" + CommonUtil.encodeBase62(position, 4), System.currentTimeMillis(), "", newMainDataContent.getGoods_id(), "", "", "", "V01", "V05");
            RecordOp.insertToDB(activity, record);
            Intent intent = new Intent(activity, JsWebviewActivity.class);
            intent.putExtra("title", newMainDataContent.getTitle());
            intent.putExtra("goods_id", newMainDataContent.getGoods_id());
            if (CommonUtil.isBlank(newMainDataContent.getGoods_id())) {
                intent.putExtra("link", newMainDataContent.getLink());
                activity.startActivity(intent);
                return;
            }
            intent.putExtra("link", ApiUrls.goodsDetailUrl(newMainDataContent.getGoods_id()));
            activity.startActivity(intent);
        }
    }
}
