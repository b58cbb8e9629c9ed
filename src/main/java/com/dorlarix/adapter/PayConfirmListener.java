package com.dorlarix.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorlarix.activity.WebviewActivity;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.support.LogUtil;

/**
 * Starts payment once the user confirms. The channel is chosen from the order's pay_type.
 */
final class PayConfirmListener
  implements DialogInterface.OnClickListener
{
  final AwardPayButtonClickListener parent;

  PayConfirmListener(AwardPayButtonClickListener paramPayButtonListener)
  {
    this.parent = paramPayButtonListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // pay_type "13" or "3" opens a payment page in WebviewActivity. "11" or "1" goes to the pay
    // helper. "14" or "4" goes to startOrderRequest. Any other value does nothing.
    if ((this.parent.adapter.orders.get(this.parent.position).getPay_type().toString().equals("13")) || (this.parent.adapter.orders.get(this.parent.position).getPay_type().toString().equals("3")))
    {
      // The response body of this GET is passed on as the page URL exactly as received. It is
      // requested on a thread of its own, as the main thread may not wait on the network.
      new Thread() {
        public void run() {
          String str = HttpUtils.get(MainApplication.getInstance(), ApiUrls.payWapUrl() + "&order_id=" + parent.adapter.orders.get(parent.position).getOrder_id().toString());
          Intent localIntent = new Intent();
          //传给webviewactivity
          localIntent.putExtra("order_id", parent.adapter.orders.get(parent.position).getOrder_id().toString());
          //获取支付链接
          localIntent.putExtra("url", str);
          localIntent.putExtra("title", "快钱支付");
          localIntent.putExtra("data_type", "1");
          localIntent.putExtra("order_type", "orderlist");
          localIntent.setClass(parent.adapter.activity, WebviewActivity.class);
          parent.adapter.activity.startActivity(localIntent);
          LogUtil.debug("OrderListAdapter", "login json data payTaky:" + str);
        }
      }.start();
      return;
    }
    if ((this.parent.adapter.orders.get(this.parent.position).getPay_type().toString().equals("11")) || (this.parent.adapter.orders.get(this.parent.position).getPay_type().toString().equals("1")))
    {
      // The amounts and item name come from adapter-wide fields, not from this row's order.
      this.parent.adapter.payHelper.pay(this.parent.adapter.orders.get(this.parent.position).getOrder_id(), "app", this.parent.adapter.goodsAmount, this.parent.adapter.killPrice, this.parent.adapter.itemName);
      return;
    }
    if ((this.parent.adapter.orders.get(this.parent.position).getPay_type().toString().equals("14")) || (this.parent.adapter.orders.get(this.parent.position).getPay_type().toString().equals("4")))
      //微信支付
      OrderListAdapter.startOrderRequest(this.parent.adapter, this.parent.adapter.orders.get(this.parent.position).getOrder_id().toString(), "orderlist", String.valueOf(this.parent.adapter.goodsAmount), this.parent.adapter.orders.get(this.parent.position).getOrder_id().toString(), this.parent.adapter.orders.get(this.parent.position).getName().toString());
  }
}
