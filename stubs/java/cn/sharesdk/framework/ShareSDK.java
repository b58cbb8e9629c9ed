// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): hands out the platforms
// the code names (see Platform); no service is reached.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.Arrays;

public class ShareSDK {
    private static final String[] NAMES = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, QZone.NAME,
            Email.NAME, ShortMessage.NAME};
    private static Context context;

    /**
     * Only keeps the application context; ShareSDK also loads its app key and platform settings
     * here.
     */
    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Empty here; ShareSDK frees its resources.
     */
    public static void stopSDK(Context ctx) {
    }

    public static Platform getPlatform(Context ctx, String name) {
        switch (name) {
            case Wechat.NAME: return new Wechat(ctx);
            case WechatMoments.NAME: return new WechatMoments(ctx);
            case SinaWeibo.NAME: return new SinaWeibo(ctx);
            case QZone.NAME: return new QZone(ctx);
            case Email.NAME: return new Email(ctx);
            case ShortMessage.NAME: return new ShortMessage(ctx);
            default: return null;
        }
    }

    /** Every platform, or null before initSDK. */
    public static Platform[] getPlatformList() {
        if (context == null) {
            return null;
        }
        Platform[] list = new Platform[NAMES.length];
        for (int i = 0; i < list.length; i++) {
            list[i] = getPlatform(context, NAMES[i]);
        }
        return list;
    }

    public static int platformNameToId(String name) {
        return Arrays.asList(NAMES).indexOf(name);
    }
}
