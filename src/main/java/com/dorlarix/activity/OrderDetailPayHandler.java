/*
 * Handles payment outcomes on the main thread for OrderDetailActivity. A message with what 1
 * carries a result string in obj, from which a status is read. "9000" opens PayResults as a
 * success, with the order name, price, user price and receipt, and then reloads the balance and
 * order details. "8000" only shows a toast. Any other status opens PayResults as a failure. A
 * message with what 2 is only logged, and other values are ignored.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/** 
 * @Description: 订单详细页面的支付结果处理
 */
final class OrderDetailPayHandler extends Handler
{
    final OrderDetailActivity activity;

    OrderDetailPayHandler(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }
    /**
     * 处理支付结果及支付结果查询的消息.
     */
    @Override
    public void handleMessage(Message message)
    {
    	switch(message.what)
    	{
    	case 1: 
            // The status is field a of a com.alipay.sdk.e.h built from message.obj, which must be
            // a String.
            String s = new com.alipay.sdk.e.h((String)message.obj).a;
            // TextUtils.equals accepts null, so a null status skips both matches and ends in the
            // failure branch.
            if(TextUtils.equals(s, "9000"))
            {
                Intent intent = new Intent(activity, PayResults.class);
                intent.putExtra("payresults", "successful_bide");
                intent.putExtra("order_type", "orderactivity");
                //拍品Name
				intent.putExtra("name", OrderDetailActivity.orderStatusTitle.getText());
                intent.putExtra("kill_price_value", (new StringBuilder(String.valueOf(activity.endTime))).toString());
                //用户拍单价
                intent.putExtra("user_price", OrderDetailActivity.orderAmountTitle.getText());
                intent.putExtra("receipt", activity.orderId);
                Log.i("weibo", "orderdetail startActivityForResult -----------");
                // Request code 0 lets the activity handle the return from the results page in its
                // result callback.
                activity.startActivityForResult(intent, 0);
                // Both tasks start right after the results page opens, so the balance and this
                // order's details are fetched again after a successful payment.
                BalanceTask balancetask = new BalanceTask();
                String as[] = new String[0];
                balancetask.execute(as);
                //重新获取订单的详细信息
                OrderDetailTask orderdetailtask = new OrderDetailTask(activity);
                String as1[] = new String[0];
                orderdetailtask.execute(as1);
            } else
            if(TextUtils.equals(s, "8000"))
            {
            	Toast.makeText(activity.activity, "支付结果确认中", 0).show();
            } else
            {
                // The failure page gets only the result flag and order type, with no order data,
                // and is started without a result callback.
                Intent intent = new Intent(activity, PayResults.class);
                intent.putExtra("payresults", "fail");
                intent.putExtra("order_type", "orderactivity");
                activity.startActivity(intent);
            }
            break;

        case 2: 
            Log.i("OrderDetailActivity", (new StringBuilder("check:")).append(message.obj).toString());
            break;
        }
    }
}
