/*
 * Runnable that shows the request_exception_warning string over OneselfActivity as a short toast;
 * duration 0 is Toast.LENGTH_SHORT.
 */
package com.dorlarix.activity;

import android.widget.Toast;

import com.melrezo.android.R;

/**
 * 弹出提示消息的Runnable(返回异常).
 */
final class OneselfActivityResToast implements Runnable {
    final OneselfActivity activity;

    OneselfActivityResToast(OneselfActivity oneselfactivity) {
        activity = oneselfactivity;
    }

    /**
     * 返回异常或者错误的提示消息.
     */
    @Override
    public final void run() {
        Toast.makeText(activity, activity.getString(R.string.request_exception_warning), 0).show();
    }
}
