/*
 * Button handler for prompts shown by OneselfActivity. It only dismisses the dialog it belongs to
 * and leaves the activity and its state unchanged, whichever button index is passed.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

/**
 * 关闭提示框的响应事件.
 *
 */
final class OneselfActivityDismissListener implements DialogInterface.OnClickListener {

    final OneselfActivity activity;

    OneselfActivityDismissListener(OneselfActivity oneselfactivity) {
        activity = oneselfactivity;
    }

    /**
     * 实现DialogInterface.OnClickListener接口,关闭提示框.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
