/*
 * Turns a WeChat payment result into a PayResults screen. onCreate and onNewIntent both hand the
 * delivering intent to the WeChat API, which calls back onResponse with the response. onCreate
 * must run first because it creates wxApi. onResponse closes this activity and starts PayResults
 * with extras chosen by the error code, taking order details from state that MainApplication
 * holds.
 */
package com.melrezo.android.wxapi;

import com.melrezo.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wechat.open.sdk.api.WeChatApi;
import com.wechat.open.sdk.api.WeChatApiFactory;
import com.wechat.open.sdk.api.WeChatEventHandler;
import com.wechat.open.sdk.model.BaseResponse;
import com.dorlarix.activity.PayResults;
import com.dorlarix.app.MainApplication;

public class WXPayEntryActivity
  extends Activity
  implements WeChatEventHandler
{
  private WeChatApi wxApi;
  
  @Override
  public final void onResponse(BaseResponse response)
  {
    Log.d("morgan", "onPayFinish, errCode = " + response.errCode);
    // The code is compared as text, so errCode 0 gives "0" and takes the success branch. Any code
    // other than 0, -1 or -2 starts nothing and leaves this activity open.
    if (String.valueOf(response.errCode).equals("0"))
    {
      finish();
      MainApplication application = (MainApplication)getApplication();
      Intent intent = new Intent(this, PayResults.class);
      // order_type is set only for these two userAgent values; for any other value the extra is
      // left out.
      if (application.userAgent.equals("orderactivity")) {
        intent.putExtra("order_type", "orderactivity");
      } else if (application.userAgent.equals("orderlist")) {
        intent.putExtra("order_type", "orderlist");
      }
      intent.putExtra("payresults", "successful_bide");
      intent.putExtra("name", application.channelCode);
      intent.putExtra("user_price", application.appKey);
      intent.putExtra("order_id", application.deviceToken.toString());
      Log.d("morgan", "微信支付+myApplication.getMyreceipt().toString()+++++++" + application.deviceToken.toString());
      startActivity(intent);
      return;
    }
    if (String.valueOf(response.errCode).equals("-1"))
    {
      finish();
      Intent intent = new Intent(this, PayResults.class);
      intent.putExtra("payresults", "fail");
      intent.putExtra("type", "weixinpay");
      startActivity(intent);
      return;
    }
    if (String.valueOf(response.errCode).equals("-2"))
    {
      finish();
      Intent intent = new Intent(this, PayResults.class);
      intent.putExtra("payresults", "fail");
      intent.putExtra("type", "weixinpay");
      startActivity(intent);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pay_result);
    this.wxApi = WeChatApiFactory.createApi(this, "YOUR_WECHAT_APP_ID");
    this.wxApi.handleIntent(getIntent(), this);
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Storing the new intent keeps getIntent() in step with the response just handled.
    setIntent(intent);
    this.wxApi.handleIntent(intent, this);
  }
}
