/*
 * Handles messages for OrderListActivity. For what 1, msg.obj is a payment result string wrapped
 * in com.alipay.sdk.e.h, and the status read from it picks a path: success starts a BalanceTask
 * and opens PayResults for a result, "8000" shows a toast, and any other value opens PayResults
 * with a failure flag. msg.arg1 must index the paid order in activity.orderItems.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dorlarix.support.CommonUtil;

//支付宝回应
final class OrderListHandler extends Handler{
	
	final OrderListActivity activity;
	OrderListHandler(OrderListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// 获取支付宝返回码
			com.alipay.sdk.e.h payResult = new com.alipay.sdk.e.h((String) msg.obj);
			String resultStatus = payResult.a;
			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				new BalanceTask().execute(new String[0]);
				Log.i("weibo", "order list-------------");
				//跳转到支付结果页面
				 Intent i = new Intent();
				 i.setClass(activity.context, PayResults.class);
				 //记录当前支付成功了哪个订单
				activity.removePosition = msg.arg1;
				 // Both prices pass through CommonUtil.parseHundredths and travel as strings in
				 // the extras, alongside the name and order id of item arg1.
				 long goodsAmount = CommonUtil.parseHundredths(activity.orderItems.get(msg.arg1).getGoods_amount());
				 long killPrice = CommonUtil.parseHundredths(activity.orderItems.get(msg.arg1).getKill_price());
				 i.putExtra("payresults", "successful_bide");
				 i.putExtra("name", activity.orderItems.get(msg.arg1).getName());
				 i.putExtra("kill_price_value", killPrice+"");
				 i.putExtra("user_price", goodsAmount+"");
				 i.putExtra("type", "orderalist");
				 //订单号
				 i.putExtra("receipt", activity.orderItems.get(msg.arg1).getOrder_id());
				 activity.startActivityForResult(i, 0);
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
						.show();

			} else {
				// 其他返回码视为支付失败
				Intent i = new Intent();
				 i.setClass(activity.context, PayResults.class);
				 i.putExtra("payresults", "fail");
				 i.putExtra("type", "orderalist");
				 // The failure screen starts from activity.context with no request code, while the
				 // success screen uses startActivityForResult with code 0.
				 activity.context.startActivity(i);
			}
			break;
		}
		case 2: {
			// what 2 only toasts and logs msg.obj; any other what is ignored.
			Toast.makeText(activity, "检查结果为：" + msg.obj,
					Toast.LENGTH_SHORT).show();
			Log.i("OrderListActivity", "check:"+msg.obj);
			break;
		}
		default:
			break;
		}
	}
}
