// Stand-in for the WeChat open SDK's API factory (the code also calls it
// com.wx.sdk.open.api.WxApiFactory and com.b.a.b.g.c; its callers point here).
package com.wechat.open.sdk.api;

import android.content.Context;

public class WeChatApiFactory {
    public static WeChatApi createApi(Context context, String appId) {
        return new WeChatApi(context);
    }
}
