/*
 * Answers whether the device is online from CommonUtil's network type string alone.
 */
package com.dorlarix.support;

import android.content.Context;

public final class NetworkUtils {

	/** True while some network is active. */
	public static boolean isNetworkAvailable(Context context) {
		// getNetworkType gives "null" when no network is active.
		return !"null".equals(CommonUtil.getNetworkType(context));
	}
}
