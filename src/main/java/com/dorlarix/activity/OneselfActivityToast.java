/*
 * Runnable that shows a text given at construction over OneselfActivity as a long toast. Duration
 * 1 is Toast.LENGTH_LONG, unlike the short toasts of the resource-based runnables.
 */
package com.dorlarix.activity;

import android.widget.Toast;

/**
 * 弹出提示消息的Runnable.
 */
final class OneselfActivityToast implements Runnable {
    final OneselfActivity activity;
    //显示字符串
    private final String text;

    OneselfActivityToast(OneselfActivity oneselfactivity, String s) {
        activity = oneselfactivity;
        text = s;
    }

    /**
     * 返回异常或者错误的提示消息.
     */
    @Override
    public final void run() {
    	//显示字符串text
        Toast.makeText(activity, text, 1).show();
    }
}
