/*
 * Runnable that shows request_other_exception_warning as a short toast over the fragment's host
 * activity. getString needs the fragment to be attached when it runs.
 */
package com.dorlarix.activity;

import android.widget.Toast;

import com.melrezo.android.R;

final class OneselfFragmentOtherResToast implements Runnable {
    final OneselfFragment fragment;

    OneselfFragmentOtherResToast(OneselfFragment oneselffragment) {
        fragment = oneselffragment;
    }

    @Override
    public final void run() {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.request_other_exception_warning), 0).show();
    }
}
