/*
 * When the dialog button is clicked, sets the web view screen's result to OK (-1) and closes the
 * screen. It then starts the activity's action task for the current order id.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;
import android.util.Log;

final class OrderDoneClickListener implements android.content.DialogInterface.OnClickListener {
    final WebviewActivity activity;

    OrderDoneClickListener(WebviewActivity weibViewAcy) {
        activity = weibViewAcy;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.setResult(-1);
        activity.finish();
        WebviewActivity.startActionTask(activity, activity.orderId);
        Log.d("tracer", (new StringBuilder("order_id===")).append(activity.orderId).toString());
    }
}
