// Stand-in for the Umeng analytics SDK's page statistics (com.umeng.analytics.MobclickAgent):
// an analytics service, so the page start and end it is told of go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
