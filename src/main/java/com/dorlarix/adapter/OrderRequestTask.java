/*
 * doInBackground calls requestPayData on a worker thread, and the PayTasy or null it returns
 * reaches onPostExecute on the UI thread. Only there, and only after an error of "0", does the
 * task write the order's tag, source, extra and origin into fields of the MainApplication object.
 * It then copies the wxpay values into a WxPayRequest for the adapter's wxApi. Each instance
 * serves one order, because an AsyncTask can be executed only once.
 */
package com.dorlarix.adapter;

import android.os.AsyncTask;

import com.sdk.wechat.model.pay.WxPayRequest;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.PayTasy;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.LogUtil;

/**
 * Fetches WeChat payment parameters for one order in the background, then sends the payment
 * request to WeChat on the UI thread.
 */
final class OrderRequestTask extends AsyncTask<Object, Void, Object>
{
  /**
   * Gives access to the adapter's activity, whose application receives the order state, and to the
   * wxApi that sends the request.
   */
  final OrderListAdapter adapter;
  private final String orderId;
  /**
   * orderTag, orderSource and orderExtra go to channelCode, appKey and deviceToken of
   * MainApplication, in that order.
   */
  private final String orderTag;
  private final String orderSource;
  private final String orderExtra;
  /**
   * Compared with "orderactivity" and "orderlist" to choose userAgent.
   */
  private final String origin;

  OrderRequestTask(OrderListAdapter paramOrderListAdapter, String paramOrderId, String paramOrderTag, String paramOrderSource, String paramOrderExtra, String paramOrigin)
  {
    this.adapter = paramOrderListAdapter;
    this.orderId = paramOrderId;
    this.orderTag = paramOrderTag;
    this.orderSource = paramOrderSource;
    this.orderExtra = paramOrderExtra;
    this.origin = paramOrigin;
  }

  /**
   * The parameters are not read; everything the request needs came through the constructor.
   */
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return requestPayData();
  }

  protected final void onPostExecute(Object paramObject)
  {
    // The cast holds because doInBackground returns only a PayTasy or null.
    PayTasy localPayTasy = (PayTasy)paramObject;
    super.onPostExecute(localPayTasy);
    // Only error code "0" counts as success. A null result, from a failed request or parse, or any
    // other code sends nothing.
    if ((localPayTasy != null) && (localPayTasy.getError().equals("0")))
    {
      ((MainApplication)this.adapter.activity.getApplication()).channelCode = this.orderTag;
      ((MainApplication)this.adapter.activity.getApplication()).appKey = this.orderSource;
      ((MainApplication)this.adapter.activity.getApplication()).deviceToken = this.orderExtra;
      // Any origin other than these two leaves userAgent as it was.
      if (this.origin.equals("orderactivity"))
        ((MainApplication)this.adapter.activity.getApplication()).userAgent = "orderactivity";
      else if (this.origin.equals("orderlist"))
        ((MainApplication)this.adapter.activity.getApplication()).userAgent = "orderlist";
      LogUtil.info("abbott", "微信支付++++++++" + localPayTasy.getData().getPay_type());
      // appId is a literal here; every other field comes from the answer.
      WxPayRequest localPayReq = new WxPayRequest();
      localPayReq.appId = "YOUR_WECHAT_APP_ID";
      // Every signed field is copied unchanged from the server's wxpay block, because the sign
      // covers these values.
      localPayReq.partnerId = localPayTasy.getData().getWxpay().getPartnerid();
      localPayReq.prepayId = localPayTasy.getData().getWxpay().getPrepayid();
      localPayReq.nonceStr = localPayTasy.getData().getWxpay().getNoncestr();
      localPayReq.timeStamp = localPayTasy.getData().getWxpay().getTimestamp();
      localPayReq.packageValue = localPayTasy.getData().getWxpay().getPackage_string();
      localPayReq.sign = localPayTasy.getData().getWxpay().getSign();
      // The task ends after sending; nothing here waits for the payment outcome.
      this.adapter.wxApi.sendReq(localPayReq);
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
  }

  /**
   * Posts order_id as a form body. Any exception during the post or the parse returns null, which
   * onPostExecute treats as failure.
   */
  private PayTasy requestPayData()
  {
    //订单id
    StringBuffer localObject = new StringBuffer().append("order_id" + "=" + this.orderId);
    PayTasy localPayTasy;
    try
    {
      LogUtil.debug("OrderListAdapter", "微信");
      // The body is one key=value pair, so order id 123 is sent as order_id=123.
      String str = HttpUtils.post(MainApplication.getInstance(), ApiUrls.payAppUrl(), ((StringBuffer) localObject).toString());
      // The type token tells the parser to build a PayTasy from the response.
      localPayTasy = (PayTasy)new CommonResultParser().parseResult(str, new PayTaskTypeToken(this).getType());
      return localPayTasy;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      localPayTasy = null;
    }
    return localPayTasy;
  }
}
