/*
 * Runnable that logs the version-check URL, then has the UpdateManager run checkUpdate with the
 * stored callback, which receives the result.
 */
package com.dorlarix.update;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.support.LogUtil;

final class UpdateCheckTask implements Runnable {
	final UpdateManager updater;
	private final UpdateInfoCallback callback;

	UpdateCheckTask(final UpdateManager updateManager,
			final UpdateInfoCallback cb) {
		this.updater = updateManager;
		this.callback = cb;
	}

	@Override
	public final void run() {
		LogUtil.debug("udpate url", ApiUrls.checkAppVersionUrl());
		updater.checkUpdate(callback);
	}
}
