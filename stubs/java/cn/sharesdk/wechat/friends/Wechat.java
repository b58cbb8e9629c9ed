// Stand-in for ShareSDK's Wechat platform. Sign-in (showUser) signs in the WeChat account that
// the system properties wechat.unionid and wechat.nickname name (the nickname defaults to the
// union id); with no wechat.unionid set it reports onError. Shares report onComplete.
package cn.sharesdk.wechat.friends;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }

    @Override
    protected HashMap<String, Object> signIn() {
        String unionid = System.getProperty("wechat.unionid");
        if (TextUtils.isEmpty(unionid)) {
            return null;
        }
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("unionid", unionid);
        user.put("nickname", System.getProperty("wechat.nickname", unionid));
        return user;
    }
}
