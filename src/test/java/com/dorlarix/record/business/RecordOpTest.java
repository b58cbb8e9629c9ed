/*
 * Checks the batching of click records. Five inserts into an emptied record table go out as a
 * single user_behaves request, and a successful answer removes the rows. A local HttpServer is put
 * behind a default ProxySelector, so the host the code names reaches it. The handler answers error
 * 0 and counts down a latch. The test then parses the captured form body and polls the static
 * isSendRecord flag until the send has finished. The proxy and server are always restored and
 * stopped in finally.
 */
package com.dorlarix.record.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.db.DBRecord;
import com.dorlarix.record.db.DBRecordUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordOpTest {

    @Test
    public void fiveUnsentClicksGoOutAsOneBatchAndLeaveTheDbOnSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Empties the record table, so the unsent count starts at 0 and the batch holds only this
        // test's rows.
        DBRecordUtil.delete(context, "record", null, null);
        // The flag is static and outlives other tests. Clearing it keeps a leftover true from
        // ending the final wait too late or blocking this batch.
        RecordInsertDB.isSendRecord = false;
        List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        CountDownLatch answered = new CountDownLatch(1);
        // Port 0 lets the system pick a free port; server.getAddress() gives the bound one to the
        // proxy below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (!exchange.getRequestURI().toString().contains("action=user_behaves")) {
                exchange.sendResponseHeaders(404, -1); // images an earlier test's screens still load
                exchange.close();
                return;
            }
            // Through a proxy the request URI is absolute, so the stored line starts with the full
            // URL, then a space and the body.
            requests.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] ok = "{\"error\":\"0\",\"msg\":\"\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
            // Counted down only after the reply is written and closed, so the await covers the
            // whole exchange.
            answered.countDown();
        });
        server.start();
        // The statistics host the code names reaches this server as its HTTP proxy.
        ProxySelector previous = ProxySelector.getDefault();
        // Every URI is sent to the local server as an HTTP proxy, whatever host it names.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            for (int i = 0; i < 5; i++) {
                // The unsent count before insert i equals i, so four records wait; only the fifth
                // insert starts the send.
                assertEquals(i, DBRecord.getUnSendRecord(context));
                // The fields map as the assertions below show: the first argument is btn_Id, the
                // second click_time, the fourth goods_id, the seventh ninja_id and the eighth
                // fr_v_id. For i = 0 that is 1100, 1000, g0, n0 and V05.
                RecordOp.insertToDB(context, new BaseRecord("110" + i, 1000L + i, "", "g" + i, "o" + i, "", "n" + i, "V05", "V09"));
            }
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            // One request, not five: the records went out together.
            assertEquals(1, requests.size());
            String request = requests.get(0);
            assertTrue(request, request.startsWith("http://m.shop.example/api2.php?action=user_behaves json="));
            // The body is a form field json=<url-encoded JSON>; the 5 skips the five characters of
            // "json=" before decoding.
            JSONObject json = new JSONObject(URLDecoder.decode(request.substring(request.indexOf("json=") + 5), "UTF-8"));
            // The data array keeps insert order: index 0 is btn_Id 1100 and index 4 is 1104.
            JSONArray batch = json.getJSONObject("msg").getJSONArray("data");
            assertEquals(5, batch.length());
            JSONObject first = batch.getJSONObject(0);
            assertEquals("1100", first.getString("btn_Id"));
            assertEquals("g0", first.getString("goods_id"));
            assertEquals("n0", first.getString("ninja_id"));
            assertEquals("V05", first.getString("fr_v_id"));
            assertEquals(1000L, first.getLong("click_time"));
            assertEquals("1104", batch.getJSONObject(4).getString("btn_Id"));

            // The flag stays true while the send is in flight. The main looper is idled for up to
            // 10 seconds so the success handler can delete the rows.
            long until = System.currentTimeMillis() + 10000;
            while (RecordInsertDB.isSendRecord && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(0, DBRecord.getUnSendRecord(context));
        } finally {
            ProxySelector.setDefault(previous);
            server.stop(0);
        }
    }
}
