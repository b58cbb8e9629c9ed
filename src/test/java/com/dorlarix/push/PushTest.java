/*
 * Robolectric tests that drive the app's push handling through real broadcasts: the registration
 * id is stored and bound with the server, a custom message becomes a stored letter plus a
 * notification, and an opened notification routes by its json. Every test starts from
 * Launch.reset(). Work the app does on its own threads is waited for by polling with short sleeps
 * while idling the main looper. The static helpers push, notifications, open and logged take no
 * test state. logged reads the server log file named by the stub.log system property.
 */
package com.dorlarix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.activity.JsWebviewActivity;
import com.dorlarix.activity.LetterActivity;
import com.dorlarix.activity.MainActivity;
import com.melrezo.android.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the registration id, a pushed message stored and notified, its notification opened. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Runs before every test, so no test sees the launch state or started activities of the one
     * before.
     */
    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void registrationIdIsSavedAndSentToTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Launch.launch();
        // The token is read once, right after launch; the log check at the end must find this same
        // string in the server's log.
        String id = app.getSharedPreferences("melrezo", Context.MODE_PRIVATE).getString("deviceToken", null);
        // The bind runs off the main thread, so this polls up to 200 times at 50 ms, about 10
        // seconds, and stops as soon as bind_flag is written; if it never is, the assertion after
        // fails.
        for (int i = 0; i < 200 && PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", null) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", null));
        assertTrue(logged("push: jpush device " + id));
    }

    @Test
    public void pushedMessageIsListedAndOpeningItMarksItRead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Launch.launch();
        // The nanoTime suffix gives each run its own title, so the first row's title can be
        // matched exactly.
        String title = "厨房节开场 " + System.nanoTime();
        push(title, "http://m.shop.example/web/area.html?id=2", "{\"func\":\"gotoView\",\"viewid\":\"V17\"}");
        // Waits for exactly one notification; the icon loads on other threads, so the notification
        // can appear late.
        List<Notification> shown = notifications(1);
        assertEquals(1, shown.size());

        // Sending the content intent does what a tap does; settle lets the app start the letters
        // screen before it is opened here.
        shown.get(0).contentIntent.send();
        Launch.settle();
        Activity letters = Launch.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LetterActivity.class, letters.getClass());
        ListView list = letters.findViewById(R.id.letter_list);
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.letter_item_title)).getText().toString());
        // A letter that has just arrived is listed unread.
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.letter_read_flag)).isChecked());

        // The page opened for the row carries the message's url field as the link extra, not
        // anything from its json.
        shadowOf(list).performItemClick(0);
        Intent page = shadowOf(letters).getNextStartedActivityForResult().intent;
        assertEquals(JsWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.shop.example/web/area.html?id=2", page.getStringExtra("link"));
        // Even a cancelled result marks the letter read. Reopening LetterActivity below shows the
        // flag is stored, not only set on the row's view.
        shadowOf(letters).receiveResult(page, Activity.RESULT_CANCELED, null);
        Launch.settle();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.letter_read_flag)).isChecked());
        assertTrue(((CheckBox) Launch.open(new Intent(app, LetterActivity.class)).<ListView>findViewById(R.id.letter_list)
                .getChildAt(0).findViewById(R.id.letter_read_flag)).isChecked());
    }

    @Test
    public void anOpenedNotificationGoesToTheTabPageOrGoodsItsJsonNames() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // gotoView with V0104 opens MainActivity and stores tab index 1 under page in the melrezo
        // preferences.
        assertEquals(MainActivity.class.getName(), open("{\"func\":\"gotoView\",\"viewid\":\"V0104\"}").getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("melrezo", Context.MODE_PRIVATE).getInt("page", -1));
        // func activity passes the json's url and title through as the link and title extras.
        Intent page = open("{\"func\":\"activity\",\"title\":\"厨房节\",\"url\":\"http://m.shop.example/web/area.html?id=2\"}");
        assertEquals("http://m.shop.example/web/area.html?id=2", page.getStringExtra("link"));
        assertEquals("厨房节", page.getStringExtra("title"));
        // goodsDetail builds the detail link from good_id, so 1004 becomes goods_id=1004 with
        // _fr=wish_android; goodName does not appear in the link.
        Intent goods = open("{\"func\":\"goodsDetail\",\"goodName\":\"电饭煲\",\"good_id\":\"1004\"}");
        assertEquals(JsWebviewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("http://m.shop.example/web/detail.html?goods_id=1004&_fr=wish_android", goods.getStringExtra("link"));
    }

    /** Taps a notification whose json is given (its broadcast); returns the activity it starts. */
    static Intent open(String json) {
        // The action string is used exactly as written. Idling the main looper lets the receiver
        // run before the started activity is read.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.dorlarix.push.JPushCustomReceiver.NITIFICATION_OPEN").putExtra("json", json));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Sends a custom message as the push service does and lets the app handle it. */
    public static void push(String title, String url, String json) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // title and url are pasted in without escaping, so they must contain no quote or
        // backslash. json goes in as a raw value and must itself be valid JSON.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"iconUrl\":\"http://m.shop.example/img/push.png\",\"time\":\"2015-06-01 10:00\","
                + "\"url\":\"" + url + "\",\"background\":\"#ffffffff\",\"canClear\":false,"
                + "\"title\":{\"color\":\"#333333\",\"font\":\"16\",\"name\":\"" + title + "\"},"
                + "\"desc\":{\"color\":\"#666666\",\"font\":\"13\",\"name\":\"十点开抢\"},\"json\":" + json + "}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Launch.settle();
    }

    /** The notifications shown, once there are n of them (the icon loads on its own threads). */
    public static List<Notification> notifications(int n) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Tries up to 100 times at 50 ms, about 5 seconds. It returns whatever is shown even if
        // fewer than n, so the caller checks the count.
        for (int i = 0; i < 100 && shadowOf(manager).size() < n; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getAllNotifications();
    }

    public static boolean logged(String text) throws Exception {
        // The whole log is re-read on every call, so a match can come from any earlier test in the
        // same run.
        return Files.readAllLines(Paths.get(System.getProperty("stub.log")), StandardCharsets.UTF_8).stream().anyMatch(l -> l.contains(text));
    }
}
