// Stand-in for the WeChat open SDK's pay request (the code also calls it
// com.wxsdk.open.model.pay.WxPayRequest and com.b.a.b.f.a_2; its callers point here).
package com.sdk.wechat.model.pay;

public class WxPayRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
