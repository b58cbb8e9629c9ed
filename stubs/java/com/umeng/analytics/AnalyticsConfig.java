// Stand-in for the Umeng analytics SDK's configuration (com.umeng.analytics.AnalyticsConfig):
// it keeps the channel the app sets; nothing is sent anywhere, so the app key goes unused.
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {
    private static String channel;

    public static void setAppkey(String key) {
    }

    public static void setChannel(String name) {
        channel = name;
    }

    public static String getChannel(Context context) {
        return channel;
    }
}
