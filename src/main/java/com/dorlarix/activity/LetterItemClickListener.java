/*
 * Handles a tap on a message row. It records a "1703"-prefixed event carrying the message URL,
 * updates the message through MessageDatabase, stores the tapped position in the activity and
 * opens the message's title and link in JsWebviewActivity for a result. The position indexes
 * activity.messages directly, so it must match the row order LetterAdapter shows.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlarix.bean.MessageInfo;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class LetterItemClickListener implements AdapterView.OnItemClickListener {
    final LetterActivity activity;

    LetterItemClickListener(LetterActivity letterActivity) {
        activity = letterActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The event code is "1703" followed by the position passed through CommonUtil.encodeBase62
        // with 4.
        BaseRecord record = new BaseRecord("1703" + CommonUtil.encodeBase62(position, 4), System.currentTimeMillis(), ((MessageInfo) activity.messages.get(position)).getUrl(), "", "", "",
                "", "V0106", "V03");
        RecordOp.insertToDB(activity, record);
        MessageDatabase.getInstance(activity).updateMessage((MessageInfo) activity.messages.get(position));
        // Set before the web view starts, so it still holds this row when the request-code 0
        // result returns to LetterActivity.
        activity.selectedPosition = position;
        Intent intent = new Intent(activity, JsWebviewActivity.class);
        intent.putExtra("title", ((MessageInfo) activity.messages.get(position)).getTitle());
        intent.putExtra("link", ((MessageInfo) activity.messages.get(position)).getUrl());
        activity.startActivityForResult(intent, 0);
    }
}
