/*
 * Dismisses the share popup when a touch is released (ACTION_UP) above the top of a fixed child
 * view in the popup content. All touches are consumed.
 */
package com.dorlarix.activity;

import android.view.MotionEvent;
import android.view.View;

final class ShareDialogTouchListener implements View.OnTouchListener {
    final BaseActivity activity;
    private final View container;

    ShareDialogTouchListener(BaseActivity baseactivity, View view) {
        activity = baseactivity;
        container = view;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        int i = container.findViewById(0x7f0601c3).getTop();
        int j = (int)motionevent.getY();
        // Example: with the child's top at 400, a release at y 250 dismisses the popup, while a
        // release at y 500 keeps it open.
        if(motionevent.getAction() == 1 && j < i)
            activity.sharePopup.dismiss();
        return true;
    }
}
