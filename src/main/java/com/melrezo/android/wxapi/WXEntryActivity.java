/*
 * Handles requests that WeChat sends through the ShareSDK handler base class: a get-message
 * request relaunches this app's own launch activity, and a show-message request shows a toast.
 */
package com.melrezo.android.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity
  extends WechatHandlerActivity
{
  @Override
  public void onGetMessageFromWXReq(WXMediaMessage message)
  {
    startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
  }
  
  @Override
  public void onShowMessageFromWXReq(WXMediaMessage message)
  {
    // Only an app-extend payload is shown, as a short toast of its extra info; anything else is
    // ignored.
    if ((message != null) && (message.mediaObject != null) && ((message.mediaObject instanceof WXAppExtendObject)))
    {
      WXAppExtendObject extendObject = (WXAppExtendObject)message.mediaObject;
      Toast.makeText(this, extendObject.extInfo, 0).show();
    }
  }
}
