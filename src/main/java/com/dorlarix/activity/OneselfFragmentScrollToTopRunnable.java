/*
 * Scrolls OneselfFragment's scrollView to the top through the logout task's listener. The value 33
 * is View.FOCUS_UP, which sends fullScroll to the top.
 */
package com.dorlarix.activity;

final class OneselfFragmentScrollToTopRunnable implements Runnable {
    final OneselfFragmentLogoutTask task;

    OneselfFragmentScrollToTopRunnable(OneselfFragmentLogoutTask oneselffragmentlogouttask) {
        task = oneselffragmentlogouttask;
    }

    @Override
    public final void run() {
        task.listener.fragment.scrollView.fullScroll(33);
    }
}
