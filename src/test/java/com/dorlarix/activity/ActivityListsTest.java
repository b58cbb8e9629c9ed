/*
 * Exercises the two request lists of the hub: a bargain started by sharing from a goods page, and
 * a top-price request that is created, shared and then helped by a friend. Each test signs in with
 * a fresh phone and builds the entry through the app, or through direct HttpUtils calls made as
 * the app's screens make them. It then opens the list from the hub and checks the rows, the share
 * popup and the buy flow. Some steps act as another user over plain HTTP, and pullDown drives
 * pull-to-refresh so that the rows reflect server changes.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CutActivityListItem;
import com.dorlarix.bean.MarioActivityListItem;
import com.dorlarix.net.HttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrezo.android.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bargain (ninja) and top-price (mario) lists of the hub, and how their entries are made. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own phone.
     */
    String phone = ServerLog.newPhone();
    Activity home;

    @Before
    public void signIn() throws Exception {
        Launch.reset();
        home = Launch.signIn("union-" + phone, phone);
    }

    @Test
    public void bargainSharedFromTheGoodsPageIsListedAndItsBuyOpensCheckout() throws Exception {
        JsWebviewActivity page = goodsPage(home);
        // Calls the page's shareCutPrice bridge function as the page script would, which starts
        // the bargain and shows the share popup.
        bridge(page.webChromeClient, page.webView, "shareCutPrice", "{}");
        Launch.settle();
        assertTrue(page.sharePopup.isShowing());

        Activity list = fromHub(home, R.id.cut_layout);
        ListView rows = rows(list, R.id.prlistview);
        // A fresh account has exactly this one bargain, so row 0 is the one just shared, and its
        // url matches the shared link.
        CutActivityListItem.Data bargain = (CutActivityListItem.Data) rows.getAdapter().getItem(0);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("星河X1手机", text(rows.getChildAt(0), R.id.primary_text));
        assertEquals(page.shareUrl, bargain.getUrl());
        rows.getChildAt(0).findViewById(R.id.second_button).performClick();
        assertTrue(((BaseActivity) list).sharePopup.isShowing());
        ((BaseActivity) list).sharePopup.dismiss();
        // buy checks the label and confirms the dialog; checkout then gets the bargain's ninja_id
        // along with the goods and the price.
        Intent checkout = buy(rows.getChildAt(0).findViewById(R.id.first_button));
        assertEquals(SubmitBidActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(bargain.getNinja_id(), checkout.getStringExtra("ninja_id"));
        assertEquals("1001", checkout.getStringExtra("goods_id"));
        assertEquals("1999", checkout.getStringExtra("user_price"));

        // checkout submits the order (step02, as SubmitBidActivity posts it); the pulled list then offers the order
        addAddress("张三", phone);
        // Reads the consignee_info_id of the first address under data, to use in the order
        // request.
        String address = new JSONObject(HttpUtils.get(MainApplication.getInstance(), "http://m.store.example/api2.php?action=alladdress"))
                .getJSONArray("data").getJSONObject(0).getString("consignee_info_id");
        String order = new JSONObject(HttpUtils.post(MainApplication.getInstance(), "https://m.auction-app.example/api2.php?action=step02",
                "pay_type=1&consignee_info_id=" + address + "&goods_id=1001&prod_id=100101&user_price=1999&ninja_id=" + bargain.getNinja_id()))
                .getJSONObject("data").getString("order_id");
        // Once the order exists, a pull refresh reloads the row and first_button turns from buying
        // into viewing the order, which opens its detail.
        pullDown(list.findViewById(R.id.prlistview));
        assertEquals("查看订单", text(rows.getChildAt(0), R.id.first_button));
        rows.getChildAt(0).findViewById(R.id.first_button).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order, detail.getStringExtra("order_id"));
    }

    @Test
    public void topPriceRequestIsCreatedSharedListedAndBoughtOnceAFriendHelped() throws Exception {
        // With friend_count 1, the buy button stays hidden until one friend has opened the shared
        // link, as checked below.
        MarioCreateActivity create = (MarioCreateActivity) Launch.open(new Intent(home, MarioCreateActivity.class)
                .putExtra("goods_id", "1001").putExtra("user_price", "1550").putExtra("prod_id ", "100101")
                .putExtra("friend_count", "1").putExtra("top_type", "normal_top"));
        Launch.settle();
        assertEquals("星河X1手机", text(create.getWindow().getDecorView(), R.id.product_description));
        addAddress("张三", phone);
        // The address is added on the server first, so the picker list has a row to tap.
        pickAddress(create, R.id.ship_info_ll);
        assertEquals("张三", text(create.getWindow().getDecorView(), R.id.ship_name_tv));
        create.findViewById(R.id.share).performClick();
        Launch.settle();
        assertTrue(create.sharePopup.isShowing());
        // Sharing by WeChat from the popup shows the success toast; the back button then finishes
        // the screen.
        create.sharePopup.getContentView().findViewById(R.id.menu_wechat).performClick();
        Launch.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.submit_backbutton_id).performClick();
        assertTrue("返回 closes the screen", create.isFinishing());

        Activity list = fromHub(home, R.id.mario_layout);
        ListView rows = rows(list, R.id.order_listview);
        MarioActivityListItem.Data request = (MarioActivityListItem.Data) rows.getAdapter().getItem(0);
        assertEquals(create.shareUrl, request.getUrl());
        assertEquals("￥1550", text(rows.getChildAt(0), R.id.price_top));
        // No friend has helped yet, so the buy button is hidden; btn_view shares the request's
        // link again.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.btn_buy).getVisibility());
        rows.getChildAt(0).findViewById(R.id.btn_view).performClick();
        assertTrue(((BaseActivity) list).sharePopup.isShowing());
        assertEquals(create.shareUrl, ((BaseActivity) list).shareUrl);
        ((BaseActivity) list).sharePopup.dismiss();
        // A friend opening the link, followed by a pull refresh, makes the buy button show, and
        // buy confirms that it is visible.
        friendOpens(create.shareUrl);
        pullDown(list.findViewById(R.id.order_listview));
        Intent checkout = buy(rows.getChildAt(0).findViewById(R.id.btn_buy));
        assertEquals(SubmitBidActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(request.getMario_id(), checkout.getStringExtra("mario_id"));
        assertEquals("1550", checkout.getStringExtra("user_price"));
    }

    /** Home's first goods row, which opens the goods page (a JS page) in JsWebviewActivity. */
    static JsWebviewActivity goodsPage(Activity home) {
        ListView rows = rows(home, R.id.item_list);
        // Position and id 3 are passed with no view, so the item listener gets only those numbers.
        rows.performItemClick(null, 3, 3);
        return (JsWebviewActivity) Launch.follow(home);
    }

    /** Calls a JS bridge function as the page does: alert("wish_js_bridge_" + request). */
    static void bridge(WebChromeClient bridge, WebView view, String func, String params) {
        // For shareCutPrice with {} the message is
        // wish_js_bridge_{"func":"shareCutPrice","params":{},"__callback_id":"1"}. params goes in
        // as raw text, so it must already be JSON. The JsResult's receiver ignores the result.
        bridge.onJsAlert(view, "", "wish_js_bridge_{\"func\":\"" + func + "\",\"params\":" + params + ",\"__callback_id\":\"1\"}",
                new JsResult(result -> { }));
    }

    static Activity fromHub(Activity home, int row) {
        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        hub.findViewById(row).performClick();
        return Launch.follow(hub);
    }

    static ListView rows(Activity screen, int list) {
        // The pull-to-refresh widget wraps a ListView, and the rows and the adapter live on that
        // inner view.
        return ((PullToRefreshListView) screen.findViewById(list)).getRefreshableView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a row's buy button, confirms, and returns the screen it starts. */
    static Intent buy(View button) {
        // performClick fires even on a hidden view, so the label and the visibility are checked
        // first.
        assertEquals("立即购买", ((TextView) button).getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle();
        // Returns the intent of the screen started after confirming; settle lets any request
        // behind it finish first.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user adds an address (as the address screen saves it). */
    static void addAddress(String name, String phone) {
        HttpUtils.post(MainApplication.getInstance(), "http://m.store.example/api2.php?action=addaddress",
                "true_name=" + name + "&mobile=" + phone + "&provice=110000&city=110100&district=110105&address=一号路1号");
    }

    /** Taps the screen's address row and picks the first address of the list it opens. */
    static void pickAddress(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // The started intent is taken and its activity is opened by hand. The chosen row's result
        // is then fed back to the screen under that same intent, as the platform would do on
        // return.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity addresses = Launch.open(pick);
        Launch.settle();
        ListView list = (ListView) addresses.findViewById(R.id.addressList);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
    }

    /** A friend, signed in on another phone, opens the shared link (the page helps once per friend). */
    static void friendOpens(String link) throws Exception {
        // Acts as a second user: a test login with another fresh union id gives that user its own
        // session cookie.
        HttpURLConnection login = (HttpURLConnection) new URL("http://m.shop.example/api2.php?action=app_weixin_login_test&unionid=friend-"
                + ServerLog.newPhone()).openConnection();
        // Keeps only the name=value part before the first semicolon: "SID=abc; path=/" gives
        // "SID=abc".
        String session = login.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection page = (HttpURLConnection) new URL(link).openConnection();
        page.setRequestProperty("Cookie", session);
        assertEquals(200, page.getResponseCode());
    }

    static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // A press at y 10, moves to 200 and 400, and a lift at 400 make a downward drag of 390
        // pixels; all the events share one time.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        Launch.settle();
    }
}
