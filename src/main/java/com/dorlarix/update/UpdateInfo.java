/*
 * Holds one version check result: parse reads the server's JSON with Gson and turns an answer that
 * is not newer into no update. The transient fields then carry the download's save folder, size
 * and status, and the file names derive from versionCode. Being Serializable, it can travel in an
 * intent.
 */
package com.dorlarix.update;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

/**
 * The answer of check_app_version, read by Gson: {"updateType", "versionCode", "versionName",
 * "updateUrl", "updateContent"}. updateType 0 (UPDATE_TYPE_NOINFO) means there is no new version,
 * 1 an update the user may put off, 2 (UPDATE_TYPE_FORCE) one the app cannot run without.
 * The rest is the state of its download.
 */
public class UpdateInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final byte UPDATE_TYPE_NOINFO = 0;
	public static final byte UPDATE_TYPE_FORCE = 2;

	private byte updateType;
	private int versionCode;
	private String versionName;
	private String updateUrl;
	private String updateContent;

	/**
	 * transient keeps these out of both Gson and Java serialization, so an UpdateInfo passed
	 * through an intent arrives without them.
	 */
	private transient String savePath;
	private transient long currentSize;
	private transient byte status;

	/**
	 * Reads the server's answer; a version that is not newer than the installed one is no
	 * update. Null when the answer is not the expected JSON.
	 */
	static UpdateInfo parse(String json, int installedVersionCode) {
		UpdateInfo info;
		try {
			// A null or empty json gives null without an exception.
			info = new Gson().fromJson(json, UpdateInfo.class);
		} catch (JsonSyntaxException e) {
			return null;
		}
		// Example: installed version 42 and answer versionCode 42 give updateType 0, so the caller
		// sees no new version even when the server said 1 or 2.
		if (info != null && info.versionCode <= installedVersionCode) {
			info.updateType = UPDATE_TYPE_NOINFO;
		}
		return info;
	}

	public byte getUpdateType() {
		return updateType;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	/** The folder the package is saved in. */
	public String getFilePrefix() {
		return savePath;
	}

	public String getFileName() {
		// versionCode 43 gives update_43.apk, and getTempFileName gives update_43.apk.tmp.
		return "update_" + versionCode + ".apk";
	}

	/** The package while it is being downloaded. */
	public String getTempFileName() {
		return getFileName() + ".tmp";
	}

	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}
}
