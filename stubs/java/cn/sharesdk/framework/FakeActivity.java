// Stand-in for ShareSDK's FakeActivity, a page run inside an activity: show() runs the page in
// the activity it is given (its onCreate sets that activity's content), finish() ends it.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FakeActivity {
    protected Activity activity;

    public void onCreate() {
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Runs the page in the given activity and ignores the intent; ShareSDK starts its own activity
     * for the page instead.
     */
    public void show(Context context, Intent intent) {
        activity = (Activity) context;
        onCreate();
    }
}
