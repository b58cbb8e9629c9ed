/*
 * Keeps alipayCheck cleared whenever the watched box becomes checked; unchecking does nothing.
 */
package com.dorlarix.activity;

import android.widget.CompoundButton;

/**
 * Listener for checkbox that simply unchecks the alipay checkbox.
 */
final class UncheckAlipayListener
        implements CompoundButton.OnCheckedChangeListener {

    final SubmitBidActivity activity;

    UncheckAlipayListener(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            // setChecked fires a listener on alipayCheck only if its state actually changes.
            activity.alipayCheck.setChecked(false);
        }
    }
}
