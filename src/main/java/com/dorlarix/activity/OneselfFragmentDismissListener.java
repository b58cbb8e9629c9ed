/*
 * Button handler for prompts shown by OneselfFragment. It only dismisses its dialog, and the
 * fragment and its views stay unchanged whichever button index is passed.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class OneselfFragmentDismissListener implements DialogInterface.OnClickListener {

    final OneselfFragment fragment;

    OneselfFragmentDismissListener(OneselfFragment oneselffragment) {
        fragment = oneselffragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
