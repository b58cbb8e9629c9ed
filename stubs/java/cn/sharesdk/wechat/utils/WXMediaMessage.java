// Stand-in for the WeChat message ShareSDK hands to WechatHandlerActivity.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
