/*
 * Bridges HttpURLConnection to httpcore for the update package download: one call opens the
 * connection and returns an HttpResponse whose entity streams from it, and the caller drains that
 * stream.
 */
package com.dorlarix.update;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;

/**
 * Starts the download of an update file over HttpURLConnection and hands the answer back as an
 * httpcore HttpResponse: status, headers and the body as a stream, which the caller reads.
 */
final class HttpDownloader {

	/** Sends the given headers (a Range header resumes a partial file); null when no answer came. */
	HttpResponse download(Context context, String url, Header[] headers) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			if (headers != null) {
				for (Header header : headers) {
					conn.setRequestProperty(header.getName(), header.getValue());
				}
			}
			int code = conn.getResponseCode();
			// getResponseCode has already sent the request, so the status line can be copied.
			BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, conn.getResponseMessage());
			for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
				// HttpURLConnection lists the status line under a null key; it is skipped since it
				// is not a header.
				if (field.getKey() != null) {
					for (String value : field.getValue()) {
						response.addHeader(field.getKey(), value);
					}
				}
			}
			// getInputStream throws for a status of 400 or more, so those bodies come from the
			// error stream, which may be null.
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in != null) {
				// The connection stays open for the entity to read; a length of -1 means the
				// server gave none.
				response.setEntity(new InputStreamEntity(in, conn.getContentLengthLong()));
			}
			return response;
		} catch (Exception e) {
			return null;
		}
	}
}
