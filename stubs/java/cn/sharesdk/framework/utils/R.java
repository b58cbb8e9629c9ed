// Stand-in for ShareSDK's resource lookup: the app's string named like the platform, lowercased
// (0 when there is none).
package cn.sharesdk.framework.utils;

import android.content.Context;

public class R {
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name.toLowerCase(), "string", context.getPackageName());
    }
}
