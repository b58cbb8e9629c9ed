/*
 * Runnable that shows request_exception_warning as a short toast (Toast.LENGTH_SHORT is 0) over
 * OneselfFragment's host activity. The fragment must still be attached, because getString needs
 * it.
 */
package com.dorlarix.activity;

import android.widget.Toast;

import com.melrezo.android.R;

/** 
 * @Description: 我的fragment中显示请求异常提示的Runnable
 */
final class OneselfFragmentResToast implements Runnable {
    final OneselfFragment fragment;

    OneselfFragmentResToast(OneselfFragment oneselffragment) {
        fragment = oneselffragment;
    }

    @Override
    public final void run() {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.request_exception_warning), 0).show();
    }
}
