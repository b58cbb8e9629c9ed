/*
 * Checks that the Home-key broadcast writes a record row with button id 0000 only when this
 * package's process is reported as background. The first homekey broadcast, sent before the
 * ActivityManager shadow lists any process, must leave no row. After the shadow reports the
 * package as cached, a recentapps broadcast followed by a homekey one must leave exactly one row.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.dorlarix.Launch;
import com.dorlarix.record.db.DBRecordUtil;
import com.melrezo.android.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's receiver of the Home key (record 0000). */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void theHomeKeyIsRecordedOnlyOnceTheAppIsInTheBackground() throws Exception {
        // The guide's main button leads to the home screen whose receiver is under test.
        Activity guide = Launch.launch();
        guide.findViewById(R.id.btn_main).performClick();
        Activity home = Launch.follow(guide);
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        home.sendBroadcast(homeKey);
        Launch.settle();
        assertEquals(0, homeKeyRecords(home));

        // Pid 1 and a null package list only need to name this package; IMPORTANCE_CACHED marks it
        // as not in front.
        RunningAppProcessInfo process = new RunningAppProcessInfo(home.getPackageName(), 1, null);
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // The recentapps reason is sent first and the count is still expected to be 1, so only the
        // homekey reason records.
        home.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        home.sendBroadcast(homeKey);
        Launch.settle();
        assertEquals(1, homeKeyRecords(home));
    }

    static int homeKeyRecords(Context context) {
        // Counts rows whose btn_Id is 0000 and closes the cursor before returning.
        Cursor rows = DBRecordUtil.query(context, "select * from record where btn_Id = ?", new String[] {"0000"});
        int count = rows.getCount();
        rows.close();
        return count;
    }
}
