/*
 * Runnable that shows the request_other_exception_warning string over OneselfActivity as a short
 * toast (duration 0 is Toast.LENGTH_SHORT). Being a Runnable, it can be handed to a handler or
 * view to run on the UI thread.
 */
package com.dorlarix.activity;

import android.widget.Toast;

import com.melrezo.android.R;

/**
 * 弹出提示消息的Runnable(其他异常).
 */
final class OneselfActivityOtherResToast implements Runnable {
    final OneselfActivity activity;

    OneselfActivityOtherResToast(OneselfActivity oneselfactivity) {
        activity = oneselfactivity;
    }

    /**
     * 返回异常的提示消息.
     */
    @Override
    public final void run() {
        Toast.makeText(activity, activity.getString(R.string.request_other_exception_warning), 0).show();
    }
}
