// Stand-in for the WeChat open SDK's API (the code also calls it com.wx.sdk.open.api.WxApi and
// com.b.a.b.g.a_2; its callers point here). Billing is not rebuilt: a pay request comes back, as
// WeChat's answer would, to the app's <package>.wxapi.WXPayEntryActivity, and handleIntent hands
// that answer to the event handler as a BaseResponse whose errCode is -2 (not paid).
// For tests only: setPaidForTests(true) makes the following requests answer errCode 0 (paid).
// No run of the app calls it.
package com.wechat.open.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdk.wechat.model.pay.WxPayRequest;
import com.wechat.open.sdk.model.BaseResponse;

public class WeChatApi {
    private static final String EXTRA_ERR_CODE = "wechat.pay.errCode";
    private static boolean paid;
    private final Context context;

    WeChatApi(Context context) {
        this.context = context;
    }

    /** For tests only: whether the following pay requests answer paid. */
    public static void setPaidForTests(boolean value) {
        paid = value;
    }

    public void sendReq(WxPayRequest request) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_ERR_CODE, paid ? 0 : -2);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void handleIntent(Intent intent, WeChatEventHandler handler) {
        if (intent != null && intent.hasExtra(EXTRA_ERR_CODE)) {
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            handler.onResponse(response);
        }
    }
}
