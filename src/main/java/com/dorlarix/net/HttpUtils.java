/*
 * Routes every public call through execute, which opens an HttpURLConnection, attaches the session
 * cookies, writes the form body for a POST, stores any cookies the answer sets and returns the
 * body only for a 2xx status. The cookies live in one static map that jar loads lazily from the
 * config store and keepCookies writes back whenever an answer changes them. init and clearCookies
 * replace that map. The methods under other names are the same GET, POST and cookie calls.
 */
package com.dorlarix.net;

import android.content.Context;

import com.dorlarix.app.ConfigStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's HTTP helper: GET and form POST over HttpURLConnection, in UTF-8. Login is by session
 * cookie, so every call shares one cookie jar; it is kept in the config store under "cookie" and
 * outlives a restart. A call that fails in any way returns null.
 */
public final class HttpUtils {
    /**
     * Key of the stored cookie string in the config store.
     */
    private static final String COOKIE = "cookie";

    /** cookie name to value; null until read back from the config store */
    private static Map<String, String> cookies;

    private HttpUtils() {
    }

    public static String get(Context context, String url) {
        return execute(context, url, null);
    }

    /** The body is a form string built by the caller and is sent exactly as given. */
    public static String post(Context context, String url, String body) {
        // A null body still makes a POST with an empty body, because execute treats only null as
        // GET.
        return execute(context, url, body == null ? "" : body);
    }

    public static String doGet(Context context, String url) {
        return get(context, url);
    }

    public static String requestUrl(Context context, String url) {
        return get(context, url);
    }

    public static String doPost(Context context, String url, String body) {
        return post(context, url, body);
    }

    public static String request(Context context, String url, String body) {
        return post(context, url, body);
    }

    /** The session cookies as "name=value; ...", "" when there is no session. */
    public static synchronized String getCookie(Context context) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : jar(context).entrySet()) {
            // LinkedHashMap keeps insertion order, so a jar holding sid=1 then lang=en gives
            // "sid=1; lang=en", the same format jar parses back.
            sb.append(sb.length() == 0 ? "" : "; ").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public static String getToken(Context context) {
        return getCookie(context);
    }

    public static String getLoginToken(Context context) {
        return getCookie(context);
    }

    /** Starts a login: the jar is emptied so that the login response's cookie becomes the session. */
    public static synchronized void init(Context context) {
        // Only memory is reset; the stored copy stays until the next answer that sets a cookie
        // replaces it.
        cookies = new LinkedHashMap<String, String>();
    }

    /** Ends the session: the jar and its stored copy are emptied. */
    public static synchronized void clearCookies(Context context) {
        cookies = new LinkedHashMap<String, String>();
        try {
            ConfigStore.getInstance(context).removeProperties(COOKIE);
        } catch (Exception e) {
        }
    }

    private static Map<String, String> jar(Context context) {
        // Loaded once per process; every caller is synchronized, so two threads cannot both load
        // it.
        if (cookies == null) {
            cookies = new LinkedHashMap<String, String>();
            try {
                String stored = ConfigStore.getInstance(context).loadProperties().getProperty(COOKIE);
                // With no stored value, stored is null, split throws and the catch leaves the jar
                // empty. Otherwise "sid=a=b; lang=en" splits on the first '=' into sid to "a=b"
                // and lang to "en"; a pair with no name before its '=' is skipped.
                for (String pair : stored.split(";")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        cookies.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
                    }
                }
            } catch (Exception e) {
            }
        }
        return cookies;
    }

    private static synchronized void keepCookies(Context context, Map<String, List<String>> headers) {
        boolean changed = false;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Header names match ignoring case; the status line's null key never matches.
            if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            for (String value : header.getValue()) {
                // Only name and value are kept, and a cookie already expired, as with Max-Age=0,
                // removes that name. HttpCookie.parse throws on a value it cannot read; the
                // exception reaches execute, which returns null.
                for (HttpCookie cookie : HttpCookie.parse(value)) {
                    if (cookie.hasExpired()) {
                        jar(context).remove(cookie.getName());
                    } else {
                        jar(context).put(cookie.getName(), cookie.getValue());
                    }
                    changed = true;
                }
            }
        }
        // The store is written only when a Set-Cookie was seen, and then with the whole jar in
        // getCookie's format.
        if (changed) {
            ConfigStore.getInstance(context).setProperty(COOKIE, getCookie(context));
        }
    }

    /** GET when body is null, else a form POST of body. */
    private static String execute(Context context, String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 20 seconds, one for connecting and one for each read.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            String cookie = getCookie(context);
            if (cookie.length() > 0) {
                conn.setRequestProperty("Cookie", cookie);
            }
            if (body != null) {
                // The method and output flag must be set before getOutputStream, which connects.
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            // Cookies are kept before the status check, so an answer with an error status can
            // still change the session.
            keepCookies(context, conn.getHeaderFields());
            // Any status outside 200 to 299, such as 404 or 500, gives null without reading the
            // body.
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on success, null result and exception alike, releasing the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
