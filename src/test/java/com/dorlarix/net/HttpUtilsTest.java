/*
 * Starts a JDK HttpServer on a free loopback port that echoes each request body and records the
 * Cookie header of every request in order. The server sets a session cookie on the "login" action
 * and answers 500 on "broken". The test checks that HttpUtils keeps the name=value part of
 * Set-Cookie, saves it under "cookie" in ConfigStore and sends it on later calls. It then checks
 * that clearSession empties both and stops the header.
 */
package com.dorlarix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dorlarix.app.ConfigStore;
import com.dorlarix.app.MainApplication;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Entry i holds the Cookie header of the i-th request the server saw, or null when none was
     * sent.
     */
    private final List<String> cookiesSent = new ArrayList<String>();
    private HttpServer server;

    /** A peer that echoes the request body, sets a session on "login" and fails "broken". */
    private String startServer() throws Exception {
        // Port 0 asks the system for any free port, so parallel runs do not collide; the chosen
        // port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            cookiesSent.add(exchange.getRequestHeaders().getFirst("Cookie"));
            String query = exchange.getRequestURI().getQuery();
            // All actions share one path, so the action name at the end of the query decides the
            // behaviour.
            if (query.endsWith("login")) {
                exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=s1; path=/; HttpOnly");
            }
            byte[] answer = exchange.getRequestBody().readAllBytes();
            // A length of -1 tells HttpServer there is no body; otherwise the echoed bytes are
            // sent with a fixed length.
            exchange.sendResponseHeaders(query.endsWith("broken") ? 500 : 200, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The base ends in "action=", so callers append just the action name.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api2.php?action=";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void sessionCookieOfOneCallIsSentByTheNextUntilCleared() throws Exception {
        String api = startServer();
        // Cookies are cleared first, so the first request goes out without a Cookie header.
        HttpUtils.clearCookies(context);

        // The echo shows the body reaches the server exactly as given, non-ASCII characters
        // included.
        assertEquals("unionid=u&nickname=张三", HttpUtils.post(context, api + "login", "unionid=u&nickname=张三"));
        // Only "PHPSESSID=s1" is kept; the path and HttpOnly attributes are dropped.
        assertEquals("PHPSESSID=s1", HttpUtils.getCookie(context));
        assertEquals("PHPSESSID=s1", ConfigStore.getInstance(context).loadProperties().getProperty("cookie"));
        HttpUtils.get(context, api + "order_list");
        assertEquals("PHPSESSID=s1", cookiesSent.get(1));
        // A 500 answer gives null from get rather than the body.
        assertNull(HttpUtils.get(context, api + "broken"));

        MainApplication.getInstance().clearSession();
        assertEquals("", HttpUtils.getCookie(context));
        assertNull(ConfigStore.getInstance(context).loadProperties().getProperty("cookie"));
        HttpUtils.get(context, api + "order_list");
        // Requests so far are login (0), order_list (1), broken (2) and order_list (3), so a null
        // at 3 means no cookie was sent after clearing.
        assertNull(cookiesSent.get(3));
    }
}
