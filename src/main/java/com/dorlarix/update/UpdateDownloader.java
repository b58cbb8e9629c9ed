/*
 * Downloads an update package on a background thread into a temp file under the app cache's
 * update/ folder, and reports progress and state to UpdateManager and its handler. run makes up to
 * three attempts. Later attempts resume from the temp file's current length by sending a
 * RangeHeader, and the reply's status and headers decide whether to append or start over. A
 * finished download is renamed to the final file name and passed to manager.onDownloadFinished.
 * Each failure path sets manager state 2 and shows a dialog.
 */
package com.dorlarix.update;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.support.LogUtil;
import com.dorlarix.support.NetworkUtils;
import com.dorlarix.support.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

final class UpdateDownloader implements Runnable {

	final UpdateManager manager;
	/**
	 * Supplies the URL and file names, and receives the save path, progress and final status.
	 */
	private UpdateInfo updateInfo;

	public UpdateDownloader(UpdateManager manager, UpdateInfo updateInfo) {
		this.manager = manager;
		this.updateInfo = updateInfo;
	}

	@Override
	public synchronized void run() {
		manager.handler.sendMessage(manager.handler.obtainMessage(
				302, MainApplication
						.getInstance().getString(R.string.update_title_prepare)));
		manager.onDownloadStart();

		// currSize is the byte offset already on disk. It survives across attempts so a retry can
		// resume, while totalSize keeps the value read on the first attempt.
		long totalSize = 0;
		long currSize = 0;
		boolean isCreateFileSuccess = false;
		InputStream in = null;
		manager.savePath = StorageUtil.getAppCachePath() + "update/";
		manager.prepare();
		LogUtil.info("weibo", "start to download update info...");
		// 清除数据目录
		UpdateFileUtil.clearDirectory(manager.savePath);
		LogUtil.info("weibo", "updateDataSavePath="
				+ manager.savePath);
		File fileDir = new File(manager.savePath);
		if (!fileDir.exists()) {
			boolean isSuccess = fileDir.mkdirs();
			LogUtil.info("weibo", "创建savePath："
					+ manager.savePath + " isSuccess=" + isSuccess);
		}
		updateInfo.setSavePath(manager.savePath);
		String filePath = updateInfo.getFilePrefix()
				+ updateInfo.getFileName();
		String tempFilePath = manager.savePath
				+ updateInfo.getTempFileName();
		LogUtil.info("weibo", "filePath=" + filePath);
		LogUtil.info("weibo", "tempFilePath=" + tempFilePath);
		// An empty temp path ends the run with only the title dialog, before any network attempt.
		if (tempFilePath == null || tempFilePath.trim().length() <= 0) {
			manager.showDialog(
					manager.context.getString(R.string.update_title), null);
			return;
		}
		// Three attempts in all. A 416 reply sets i to -1, so the loop restarts at 0.
		for (int i = 0; i < 3; i++) {
			try {
				LogUtil.info("weibo", "第" + i + "次连接网络...");
				File file = new File(tempFilePath.trim());
				if (file.exists()) {
					// On the first attempt a leftover temp file is discarded. On retries its
					// length becomes the resume offset: for example, 4096 bytes already written
					// gives currSize 4096.
					if (i != 0) {
						currSize = file.length();
						LogUtil.debug("weibo", "file has download portion :currLen="
										+ currSize);
						isCreateFileSuccess = true;
					} else {
						file.delete();
						isCreateFileSuccess = file.createNewFile();
					}
				} else {
					isCreateFileSuccess = file.createNewFile();
				}
				LogUtil.info("weibo", "...isCreateFileSuccess="
								+ isCreateFileSuccess);

				HttpDownloader download = new HttpDownloader();
				Header[] httpHead = null;
				// Range is sent only when there is data to resume; the example above sends
				// bytes=4096-.
				if(currSize > 0)
				{
					httpHead = new Header[1];
					httpHead[0] = new RangeHeader(this, currSize);
				}
				HttpResponse response = download.download(manager.context,
						updateInfo.getUpdateUrl(), httpHead);
				// A null response ends the run at once, with no further attempts.
				if (response == null) {
					manager.setState((byte) 2);
					manager.showDialog(
							manager.context.getString(R.string.update_title),
							manager.context.getString(R.string.update_networkerror_holdon));
					return;
				}
				int respCode = response.getStatusLine().getStatusCode();
				LogUtil.warn("weibo", "升级下载，respCode:" + respCode);
				// 200 and 206 both carry a body. Every other status except 416 throws, so the
				// catch block decides whether to retry.
				if (respCode == HttpStatus.SC_OK
						|| respCode == HttpURLConnection.HTTP_PARTIAL) {
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						FileOutputStream fileOutputstream = null;
						// 查看Accept-Ranges头
						Header[] headers = response.getAllHeaders();
						if (headers != null) {
							for (Header h : headers) {
								LogUtil.debug("weibo", "升级包head： key=" + h.getName()
										+ "  value=" + h.getValue());
								// Accept-Ranges only chooses the mode. A 206 reply appends to the
								// partial file; any other code truncates it and resets currSize to
								// 0, so progress restarts.
								if (h.getName().equals("Accept-Ranges")) {
									if (respCode == HttpStatus.SC_PARTIAL_CONTENT) {// 支持断点续传
										LogUtil.debug("weibo", "升级包，支持断点续传的...");
										fileOutputstream = new FileOutputStream(
												file, true);
									} else { // 不支持断点续传，则从头部开始下载
										LogUtil.debug("weibo", "升级包，不..支持断点续传的...");
										fileOutputstream = new FileOutputStream(
												file);
										currSize = 0;
									}
								}
								if (h.getName().equals("Content-Range")) {
									String s = h.getValue();
									if ((s != null)
											|| respCode == HttpStatus.SC_PARTIAL_CONTENT) {// 支持断点续传
										long fileMaxLen = 0;
										try {
											fileMaxLen = Long.parseLong(h
													.getValue()
													.substring(
															h.getValue()
																	.indexOf(
																			"/") + 1)
													.toString().trim());
										} catch (Exception e) {
										}
										LogUtil.debug("weibo", "升级包，支持断点续传的FileMaxLen..."
												+ fileMaxLen);
									}
								}
							}
						}
						// A 206 reply without an Accept-Ranges header still appends.
						if (fileOutputstream == null
								&& respCode == HttpStatus.SC_PARTIAL_CONTENT) {
							fileOutputstream = new FileOutputStream(file, true);
						}
						// 不支持断点续传走这里
						if (fileOutputstream == null) {
							LogUtil.debug("weibo", "升级包，不..支持断点续传的...");
							// 清除数据目录
							UpdateFileUtil.clearDirectory(manager.savePath);
							isCreateFileSuccess = file.createNewFile();
							fileOutputstream = new FileOutputStream(
									file);
							currSize = 0;
						}
						// Content length is read only on the first attempt and only while still
						// unset. A resumed 206 body's length counts just the remaining bytes and
						// would understate the total.
						if (i == 0 && totalSize <= 0) {
							totalSize = entity.getContentLength();
						}
						LogUtil.warn("weibo", "下载，文件大小："
										+ totalSize
										+ "  sd卡剩余空间：" + UpdateManager.getFreeSpace());

						// The whole package size is compared with free space, even when resuming.
						// An available size of -1 selects the no-storage message instead of the
						// no-space one.
						if (totalSize > StorageUtil.getAvailableSize()) {
							LogUtil.warn("weibo", "文件下载前比较，空间不足，取消下载...");
							if (StorageUtil.getAvailableSize() == -1L) {
								manager.setState((byte) 2);
								manager.showDialog(manager.context
										.getString(R.string.update_title), manager.context
										.getString(R.string.update_download_nosdcard));
							} else {
								manager.setState((byte) 2);
								manager.showDialog(
										manager.context
												.getString(R.string.update_title),
										manager.context
												.getString(R.string.update_download_sdcardnotspace));
							}
							return;
						}

						// The manager gets the starting offset before the copy loop, so a resumed
						// download shows progress from currSize rather than zero.
						manager.setTotalSize(totalSize);
						manager.setCurrentSize(currSize);
						manager.updateProgress(totalSize, currSize);

						int len = 0;
						in = entity.getContent();
						// Reads 1 KB at a time, appends each chunk and pushes the running total to
						// both the manager and updateInfo.
						byte[] b = new byte[1024];
						manager.setState((byte) 1);
						while ((len = in.read(b)) != -1) {
							fileOutputstream.write(b, 0, len);
							currSize += len;
							LogUtil.info("weibo", "down....currLen="
											+ currSize);

							manager.updateProgress(totalSize, currSize);
							updateInfo.setCurrentSize(currSize);
						}
						fileOutputstream.flush();
						fileOutputstream.close();
						in.close();
						// The temp file is renamed and handed to onDownloadFinished only when
						// updateInfo's status equals the manager's state after the copy. The state
						// then becomes 3 on both.
						if (updateInfo.getStatus() == manager.getState()) {
							LogUtil.info("weibo",
											updateInfo.getTempFileName()
											+ "  rename to :"
											+ updateInfo.getFileName());

							File rightFile = new File(manager.savePath
									+ updateInfo.getFileName());
							file.renameTo(rightFile);

							// 下载完回调
							manager.onDownloadFinished(updateInfo);

							manager.setState((byte) 3);
							updateInfo.setStatus((byte) 3);
						} else {
							if (len == -1) {
								manager.setState((byte) 2);
								manager.showDialog(manager.context
										.getString(R.string.update_title),
										manager.context.getString(R.string.update_download_missfile));
							}
						}
						// Once a body has been read the run ends, whatever the outcome, with no
						// retry.
						return;
					} else {
						throw new Exception();
					}
				} else if (respCode == HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE) {
					// 416 means the requested range lies outside the file. The partial data is
					// dropped and the attempt counter reset, so the next pass starts fresh as
					// attempt 0 and deletes the temp file again.
					UpdateFileUtil.clearDirectory(manager.savePath);
					isCreateFileSuccess = file.createNewFile();
					currSize = 0;
					i = -1;
					throw new Exception();
				} else {
					throw new Exception();
				}
			} catch (Exception e) {
				LogUtil.info("weibo", "Error:" + e.getMessage());
				e.printStackTrace();
				// If the temp file could not be created, the run ends at once with a file error.
				// With no free space it ends with a space error.
				if (!isCreateFileSuccess) {
					manager.setState((byte) 2);
					manager.showDialog(
							manager.context.getString(R.string.update_title),
							manager.context
									.getString(R.string.update_download_fileerror));
					return;
				}
				if (UpdateManager.getFreeSpace() <= 0) {
					manager.setState((byte) 2);
					manager.showDialog(manager.context
							.getString(R.string.update_title), manager.context
							.getString(R.string.update_download_sdcardnotspace));
					return;
				}
				// Before the last attempt an exception is only logged and the loop retries. On the
				// third attempt the dialog depends on whether the network is up and whether the
				// cause was a timeout.
				if (i >= 3 - 1) {
					if (!NetworkUtils
							.isNetworkAvailable(manager.context)) {
						manager.setState((byte) 2);
						manager.showDialog(
								manager.context
										.getString(R.string.update_title),
								manager.context
										.getString(R.string.update_download_networkerror));
					} else {
						if (e instanceof SocketTimeoutException) {
							manager.setState((byte) 2);
							manager.showDialog(
									manager.context
											.getString(R.string.update_title),
									manager.context
											.getString(R.string.update_networkerror_holdon));
						} else {
							manager.setState((byte) 2);
							manager.showDialog(
									manager.context
											.getString(R.string.update_title),
									manager.context
											.getString(R.string.update_download_other));
						}
					}
				}
			} finally {
				// Closing here covers every exit, including returns and exceptions. Setting in to
				// null keeps a later attempt from closing the same stream again.
				if (in != null) {
					try {
						in.close();
						in = null;
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
	}
}
