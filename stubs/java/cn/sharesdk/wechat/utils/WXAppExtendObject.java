// Stand-in for a WeChat message's app content: the extra info the app put in it.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
