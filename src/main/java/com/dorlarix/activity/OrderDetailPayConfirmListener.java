/*
 * Positive button of the pay prompt, which picks a payment path from the activity's payOrderInfo
 * string. "3" or "13" selects web payment: a thread GETs the pay URL for the order and opens
 * WebviewActivity with the reply. "1" or "11" calls payTask.pay for balance payment. "4" or "14"
 * runs PayInfoTask for the order, and any other value does nothing.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;

final class OrderDetailPayConfirmListener implements DialogInterface.OnClickListener
{
	final OrderDetailPayDialogListener listener;
	OrderDetailPayConfirmListener(OrderDetailPayDialogListener orderdetailpaydialoglistener)
	{
		super();
		listener = orderdetailpaydialoglistener;
	}
	 @Override
	 public void onClick(DialogInterface dialoginterface, int i)
	 {
		 // The values are matched by exact string equality, so payOrderInfo must be non-null; "03"
		 // or " 3", for example, would select no path.
		 if (!listener.activity.payOrderInfo.equals("13") && !listener.activity.payOrderInfo.equals(("3"))) {
	            if (!listener.activity.payOrderInfo.equals("11") && !listener.activity.payOrderInfo.equals(("1"))) {
	                if (listener.activity.payOrderInfo.equals("14") || listener.activity.payOrderInfo.equals(("4"))) {
	                    // "orderactivity" marks the calling screen for PayInfoTask, the same value
	                    // that is sent as order_type on the web path.
	                    PayInfoTask taskorderinfo = new PayInfoTask(listener.activity, listener.activity.orderId, "orderactivity");
	                    String as1[] = new String[1];
	        		     as1[0] = "";
	        		     taskorderinfo.execute(as1);
	                }
	            } else // 余额支付
	            {
	                // The status title's text is appended to "" to turn the CharSequence into the
	                // String that pay takes; "app" and the activity's start and end times are
	                // passed with it.
	                listener.activity.payTask.pay(listener.activity.orderId, "app", listener.activity.startTime, listener.activity.endTime, OrderDetailActivity.orderStatusTitle.getText() + "");
	            }
	        } else //WEB支付
	        {
	            // The pay URL is requested on a thread of its own, as the main thread may not wait on
	            // the network, and the response body is passed to WebviewActivity as the url extra.
	            new Thread() {
	                public void run() {
	                    // The order id is added with "&order_id=", so payWapUrl is expected to
	                    // already contain a query part.
	                    String s2 = HttpUtils.doGet(MainApplication.getInstance(), (new StringBuilder(
	                            String.valueOf(ApiUrls.payWapUrl()))).append(
	                            "&order_id=").append(listener.activity.orderId).toString());
	                    Log.i("OrderDetailActivity", (new StringBuilder("orderid:")).append(listener.activity.orderId).toString());
	                    Log.i("OrderDetailActivity", (new StringBuilder("pay_type:")).append(listener.activity.payOrderInfo).toString());
	                    Intent intent = new Intent();
	                    intent.putExtra("order_id", listener.activity.orderId);
	                    intent.putExtra("url", s2);
	                    intent.putExtra("title", "快钱支付");
	                    intent.putExtra("data_type", "1");
	                    intent.putExtra("order_type", "orderactivity");
	                    intent.setClass(listener.activity, WebviewActivity.class);
	                    listener.activity.startActivity(intent);
	                    Log.i("OrderDetailActivity", (new StringBuilder(
	                            "login json data payTaky:")).append(s2).toString());
	                }
	            }.start();
	        }
	 }
}
