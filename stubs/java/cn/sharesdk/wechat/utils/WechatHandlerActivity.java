// Stand-in for ShareSDK's activity that WeChat calls with its requests: a WeChat client would call
// onGetMessageFromWXReq (WeChat asks the app for content) or onShowMessageFromWXReq (WeChat shows
// the app's content). There is no WeChat client here, so nothing calls them.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
