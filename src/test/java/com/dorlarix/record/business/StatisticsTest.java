/*
 * Checks that each click on the letters screen's all-read button adds one record, and that records
 * go to the server in batches of five. Batches are counted from the server log lines "statistics:
 * 5 click records", measured against the count when the test starts, since the log keeps earlier
 * tests' lines. The first five clicks go through a proxy that cannot connect, so they stay in the
 * database. Traced: 5 failed, then 1 more click gives one batch and 1 left, then 4 more give a
 * second batch and 0 left.
 */
package com.dorlarix.record.business;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dorlarix.Launch;
import com.dorlarix.activity.LetterActivity;
import com.dorlarix.push.PushTest;
import com.dorlarix.record.db.DBRecord;
import com.melrezo.android.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Click records of the app's screens go to the stand-in server in batches of five. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void sentRecordsLeaveTheDbAndFailedOnesStayForTheNextBatch() throws Exception {
        Activity letters = Launch.open(new Intent(RuntimeEnvironment.getApplication(), LetterActivity.class));
        long batches = batches();
        ProxySelector previous = ProxySelector.getDefault();
        // the server can't be reached: the batch fails and its records stay
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            clicks(letters, 5);
        } finally {
            ProxySelector.setDefault(previous);
        }
        // All five records stay after the failed send, and the server logs no new batch.
        assertEquals(5, DBRecord.getUnSendRecord(letters));
        assertEquals(batches, batches());

        // The sixth record makes a batch of five go out, and one record stays unsent.
        clicks(letters, 1);
        assertEquals(1, DBRecord.getUnSendRecord(letters));
        assertEquals(batches + 1, batches());
        clicks(letters, 4);
        assertEquals(0, DBRecord.getUnSendRecord(letters));
        assertEquals(batches + 2, batches());
    }

    /** Marks all letters read n times (record 1702 each) and lets the app send and delete. */
    static void clicks(Activity letters, int n) {
        for (int i = 0; i < n; i++) {
            letters.findViewById(R.id.all_read_btn).performClick();
            Launch.settle();
        }
    }

    static long batches() throws Exception {
        return java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("stub.log"))).stream()
                .filter(l -> l.contains("statistics: 5 click records")).count();
    }
}
