/*
 * Scrolls OneselfActivity's scrollView back to the top, reaching it through the logout task and
 * its listener. The value 33 is View.FOCUS_UP, which makes fullScroll go to the top.
 */
package com.dorlarix.activity;

/**
 * 我的页面滚动到顶部的Runnable.
 */
final class OneselfActivityScrollToTopRunnable implements Runnable {
    final OneselfActivityLogoutTask task;

    OneselfActivityScrollToTopRunnable(OneselfActivityLogoutTask oneselfactivitylogouttask) {
        task = oneselfactivitylogouttask;
    }

    /**
     * 滚动到顶部.
     */
    @Override
    public final void run() {
    	//滚动到最上部
        task.listener.activity.scrollView.fullScroll(33);
    }
}
