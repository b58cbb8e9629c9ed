/*
 * Wires three login buttons, found by resource id inside mViewGroup, to ShareSDK platforms. Call
 * init first: it attaches the click listener and lets initPlatform fill qqPlatform, weiboPlatform
 * and weixinPlatform by matching localized platform names. A click makes mContext the platform's
 * listener and calls showUser(null). ThirdLogin's own listener callbacks post status messages
 * through UIHandler, and a completed request also posts its result map, which handleMessage shows
 * in a JsonPage.
 */
package cn.sharesdk.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.utils.R;
import cn.sharesdk.framework.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class ThirdLogin implements Handler.Callback, PlatformActionListener
{
  private ArrayList<Platform> platforms;
  private TitleLayout llTitle;
  private View qq;
  private View sinaWeibo;

private View mViewGroup;
private View weixin;
Context mContext;
  /**
   * Each view id selects one platform field. mContext must implement PlatformActionListener for
   * the cast, and the matching field must have been set by initPlatform.
   */
  private View.OnClickListener onClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      switch (v.getId())
      {
      default:
        break;
      case 2131099949:
        qqPlatform.setPlatformActionListener((PlatformActionListener)mContext);
        qqPlatform.showUser(null);
        break;
      case 2131099951:
        weiboPlatform.setPlatformActionListener((PlatformActionListener)mContext);
        weiboPlatform.showUser(null);
        break;
      case 2131099950:
    	  weixinPlatform.setPlatformActionListener((PlatformActionListener)mContext);
    	  weixinPlatform.showUser(null);
      }
    }
  };
/**
 * Assigned in initPlatform; a field stays null when no platform name matches.
 */
Platform qqPlatform,weiboPlatform,weixinPlatform;

  public ThirdLogin(Context mContext,View mViewGroup) {
	this.mContext = mContext;
	this.mViewGroup = mViewGroup;
}


public void init()
  {
    // The same ids as in the click switch; each view must exist in mViewGroup before its listener
    // is set.
    this.qq = mViewGroup.findViewById(2131099949);
    this.qq.setOnClickListener(this.onClickListener);

    this.sinaWeibo =mViewGroup.findViewById(2131099951);
    this.sinaWeibo.setOnClickListener(this.onClickListener);

    this.weixin = mViewGroup.findViewById(2131099950);
    this.weixin.setOnClickListener(this.onClickListener);

    initPlatform();
  }

  /**
   * Posts two messages. The status message leaves what at 0 and goes to the default branch; the
   * second has what 1 and carries the result map to open a JsonPage.
   */
  public void onComplete(Platform platform, int action, HashMap<String, Object> res)
  {
    Message msg = new Message();
    msg.arg1 = 1;
    msg.arg2 = action;
    msg.obj = platform;
    UIHandler.sendMessage(msg, this);

    Message uiMsg = new Message();
    uiMsg.what = 1;
    uiMsg.obj = res;
    UIHandler.sendMessage(uiMsg, this);
  }

  public void onError(Platform platform, int action, Throwable t)
  {
    t.printStackTrace();

    Message msg = new Message();
    msg.arg1 = 2;
    msg.arg2 = action;
    msg.obj = platform;
    UIHandler.sendMessage(msg, this);
  }

  public void onCancel(Platform platform, int action)
  {
    Message msg = new Message();
    msg.arg1 = 3;
    msg.arg2 = action;
    msg.obj = platform;
    UIHandler.sendMessage(msg, this);
  }

  public boolean handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
    {
      Object obj = msg.obj;
      break;
    }
    case 1:
    {
      JsonPage jsonPage = new JsonPage();
      // The title comes from llTitle when it is set, otherwise it is empty, and JsonPage then
      // shows the app name.
      jsonPage.setData(this.llTitle == null ? "" : this.llTitle.getTvTitle().getText().toString(), (HashMap)msg.obj);
      jsonPage.show(mContext, null);

      Object obj = msg.obj;
    }
    }

    return false;
  }

//初始化qq，新浪，微信
  public void initPlatform()
  {
    // Compares each platform's localized name with three fixed strings; a later match overwrites
    // an earlier one.
    Platform[] platformList = ShareSDK.getPlatformList();

    this.platforms = new ArrayList();
    if (platformList != null)
    {
    	for (Platform p : platformList)
      {
        p.getName();
        if (getName(p).equals("QQ"))
        	qqPlatform = p;
        if (getName(p).equals("新浪微博"))
        	weiboPlatform = p;
        Log.i("weibo", "getName(p)"+getName(p));
        if (getName(p).equals("微信好友"))
        	weixinPlatform = p;
      }
    }
  }

  private String getName(Platform platform)
  {
    String name;
    // A null platform or a null platform name gives "". Otherwise the platform name is treated as
    // a string resource name and resolved through mContext.
    if (platform == null)
      name = "";
    else if (platform.getName() == null)
      name = "";
    else
    {
      int res = R.getStringRes(mContext, platform.getName());
      name = mContext.getString(res);
    }
    return name;
  }
}
