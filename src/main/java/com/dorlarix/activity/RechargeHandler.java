/*
 * Main-thread handler that reacts to payment results posted for the recharge screen. A message
 * with what 1 carries a result string, and the status taken from it decides the outcome. Success
 * and failure both start a BalanceTask and open RechargeResultsActivity with a "successful" or
 * "fail" extra, while the pending status only shows a toast. A message with what 2 is only logged,
 * and any other code is ignored.
 */
package com.dorlarix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

@SuppressLint("HandlerLeak")
final class RechargeHandler extends Handler {

	final RechargeActivity activity;

	RechargeHandler(RechargeActivity rechargeactivity) {
		activity = rechargeactivity;
	}

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be a String for what 1; any other type throws ClassCastException.
                com.alipay.sdk.e.h payResult = new com.alipay.sdk.e.h((String) msg.obj);

                String resultStatus = payResult.a;
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                	 //余额任务
                    (new BalanceTask()).execute();
                    Intent intent = new Intent(activity, RechargeResultsActivity.class);
                    intent.putExtra("rechargeresults", "successful");
                    activity.startActivity(intent);
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // The pending status opens no result screen and starts no balance refresh,
                        // so the user stays on the recharge screen.
                        Toast.makeText(activity, "\u5145\u503c\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                    	  //余额任务
                        (new BalanceTask()).execute();
                        Intent intent = new Intent(activity, RechargeResultsActivity.class);
                        intent.putExtra("rechargeresults", "fail");
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            case 2: {
                Log.i("RechargeActivity", "check:" + msg.obj);
                break;
            }
            default:
                break;
        }
    }
}
