// Stand-in for ShareSDK's base of platforms an app adds itself (none here).
package cn.sharesdk.framework;

import android.content.Context;

public abstract class CustomPlatform extends Platform {
    protected CustomPlatform(Context context, String name) {
        super(context, name);
    }
}
