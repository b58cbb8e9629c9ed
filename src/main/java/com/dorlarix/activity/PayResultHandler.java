/*
 * Turns payment outcomes posted to this Handler into screen changes on SubmitBidActivity. A
 * message with what 1 carries a result string, and its status picks one of three paths. One status
 * records a success event, starts BalanceTask, closes the activity and opens PayResults with the
 * order details. Another status only shows a toast and leaves the screen open, and every other
 * status closes the activity and opens PayResults as a failure. A message with what 2 is shown as
 * a toast and logged, and any other what value is ignored.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.e.h;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * Handler for asynchronous payment results (Alipay SDK callback + result check).
 */
final class PayResultHandler extends Handler {

    final SubmitBidActivity activity;

    PayResultHandler(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // Payment result
                // msg.obj must be a String here, or the cast throws ClassCastException.
                h payResult = new h((String) msg.obj);
                String resultInfo = payResult.a;
                String resultStatus = resultInfo;

                // Status "9000" is the only value treated as success. The record's id fields
                // follow the same ninjaId-then-marioId order as the listeners.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Payment success — record event and finish
                    if (activity.ninjaId != null) {
                        BaseRecord br = new BaseRecord(
                                "0605",
                                System.currentTimeMillis(), "", activity.goodsId,
                                "", "", activity.ninjaId, "V11", "V09");
                        RecordOp.insertToDB(activity, br);
                    } else if (activity.marioId != null) {
                        BaseRecord br = new BaseRecord(
                                "0605",
                                System.currentTimeMillis(), "", activity.goodsId,
                                "", activity.marioId, "", "V12", "V09");
                        RecordOp.insertToDB(activity, br);
                    } else {
                        BaseRecord br = new BaseRecord(
                                "0605",
                                System.currentTimeMillis(), "", activity.goodsId,
                                "", "", "", "V05", "V09");
                        RecordOp.insertToDB(activity, br);
                    }
                    new BalanceTask().execute(new String[0]);

                    // finish only schedules closing, so the activity can still read titleView and
                    // start PayResults right after.
                    activity.finish();
                    Intent intent = new Intent(activity, PayResults.class);
                    intent.putExtra("payresults", "successful_bide");
                    intent.putExtra("name",
                            activity.titleView.getText().toString());
                    intent.putExtra("user_price", activity.userPrice);
                    intent.putExtra("type", "submitactivity");
                    intent.putExtra("receipt", activity.orderId);
                    activity.startActivity(intent);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity,
                            "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d",
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.finish();
                    Intent intent = new Intent(activity, PayResults.class);
                    intent.putExtra("payresults", "fail");
                    intent.putExtra("type", "submitactivity");
                    activity.startActivity(intent);
                }
                break;

            // msg.obj is concatenated as given, so a null obj appears as "null" in both the toast
            // and the log.
            case 2: // Check result
                Toast.makeText(activity,
                        "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + msg.obj,
                        Toast.LENGTH_SHORT).show();
                Log.i("SubmitBidActivity", "check:" + msg.obj);
                break;
        }
    }
}
