/*
 * Runnable that shows a text given at construction as a long toast (duration 1 is
 * Toast.LENGTH_LONG) over the fragment's host activity.
 */
package com.dorlarix.activity;

import android.widget.Toast;

final class OneselfFragmentToast implements Runnable {
    final OneselfFragment fragment;
    private final String text;

    OneselfFragmentToast(OneselfFragment oneselffragment, String s) {
        fragment = oneselffragment;
        text = s;
    }

    @Override
    public final void run() {
        Toast.makeText(fragment.getActivity(), text, 1).show();
    }
}
