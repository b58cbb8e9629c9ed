/*
 * Single-method callback that UpdateCheckTask passes to UpdateManager.checkUpdate.
 */
package com.dorlarix.update;

/**
 * 下载到更新信息后回调的类
 */
public interface UpdateInfoCallback {

	void onUpdateInfo(UpdateInfo updateInfo);
}
