package com.dorlarix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * BroadcastReceiver that listens for the "发送广播" (send broadcast) action
 * and finishes this bidding activity.
 */
final class BroadcastFinishReceiver extends BroadcastReceiver {

    final SubmitBidActivity activity;

    BroadcastFinishReceiver(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only this exact action finishes the activity. Any other action is ignored.
        if (intent.getAction().equals("\u53d1\u9001\u5e7f\u64ad")) {
            Log.i("devtag", "\u5e7f\u64ad\u63a5\u6536\u6210\u529f");
            activity.finish();
        }
    }
}
