/*
 * Requests WeChat prepay data for an order and passes it to the activity's wxApi. doInBackground
 * posts order_id to payAppUrl and parses the reply as PayTasy. When the result's error is "0",
 * onPostExecute stores order context on the MainApplication object, fills a WxPayRequest from the
 * wxpay block and sends it. There is no progress dialog and no failure message, so a null or
 * unsuccessful result changes nothing visible.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.sdk.wechat.model.pay.WxPayRequest;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.PayTasy;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

import java.lang.reflect.Type;

/**
 * Fetches the prepay data for orderId and passes it to activity.wxApi. The source value decides
 * what app.userAgent is set to.
 */
final class PayInfoTask extends AsyncTask {
    final OrderDetailActivity activity;
    private final String orderId;
    private final String source;

    PayInfoTask(OrderDetailActivity orderdetailactivity, String s, String s1) {
        super();
        activity = orderdetailactivity;
        orderId = s;
        source = s1;
    }



    @Override
    protected final Object doInBackground(Object... params) {
        PayTasy paytasy = requestPayInfo();
        return paytasy;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        PayTasy response = (PayTasy) obj;
        super.onPostExecute(response);
        // The null check must come before getError, since requestPayInfo returns null on any
        // exception.
        if(response!=null&&response.getError().equals("0")){
            final MainApplication app = (MainApplication) activity.getApplication();
            // The text of two static views of OrderDetailActivity and the order id are stored on
            // the application object, not on this activity.
            app.channelCode = OrderDetailActivity.orderStatusTitle.getText().toString();
            app.appKey = OrderDetailActivity.orderAmountTitle.getText().toString();
            app.deviceToken = orderId;
            // Only "orderactivity" and "orderlist" are stored. Any other source leaves the
            // previous userAgent in place.
            if (source.equals("orderactivity")) {
                app.userAgent = "orderactivity";
            } else if (source.equals("orderlist")) {
                app.userAgent = "orderlist";
            }
            // After error "0", getData() and getWxpay() are used without null checks.
            Log.d("debugtag", "微信支付++++++++" + response.getData().getPay_type());
            final WxPayRequest payInfo = new WxPayRequest();

            // fill the WeChat pay request from the server's prepay data
            payInfo.appId = "YOUR_WECHAT_APP_ID";
            // Each request field is copied one-to-one from the matching wxpay getter of the server
            // reply.
            payInfo.partnerId = response.getData().getWxpay().getPartnerid();
            payInfo.prepayId = response.getData().getWxpay().getPrepayid();
            payInfo.nonceStr = response.getData().getWxpay().getNoncestr();
            payInfo.timeStamp = response.getData().getWxpay().getTimestamp();

            payInfo.packageValue = response.getData().getWxpay().getPackage_string();

            payInfo.sign = response.getData().getWxpay().getSign();

            // The request is sent only after every field above has been set.
            activity.wxApi.sendReq(payInfo);

        }
    }








    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

    }

    private PayTasy requestPayInfo() {
        StringBuffer bf = null;
        PayTasy result = null;
        bf = new StringBuffer();
        // For order id 42 the body is "order_id=42".
        bf.append("order_id" + "=").append(orderId);
        try {
            Log.i("OrderDetailActivity",
                "微信");
            String paytasy = HttpUtils.request(MainApplication.getInstance(),
                ApiUrls
                    .payAppUrl(),
                    bf.toString());
            
            CommonResultParser parser = new CommonResultParser();
            Type type = new PayInfoResultType(this).getType();
            // The parser's return is cast to PayTasy; a failed cast is caught below like any other
            // exception.
            result = (PayTasy) parser.parseResult(paytasy, type);
            
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting result makes every caught exception return null to onPostExecute.
            result = null;
        }
        return result;
    }
    
    
    
    
    
    
    
    
    
}
