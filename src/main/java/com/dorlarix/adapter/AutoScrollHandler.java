/*
 * Drives the banner's auto-rotation: each message moves the adapter's bannerPager one page forward
 * with smooth scrolling, then queues the next message 3000 ms later.
 */
package com.dorlarix.adapter;

import android.os.Handler;
import android.os.Message;

final class AutoScrollHandler extends Handler {
	final HomeAdapter adapter;

	AutoScrollHandler(HomeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.adapter.bannerPager
				.setCurrentItem(adapter.bannerPager.getCurrentItem() + 1, true);
		this.adapter.autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
	}
}
