/*
 * Tests the order list and order detail screens against the server the tests reach. myOrders signs
 * in a new account and stores the address id that order() needs, so it must run first. Orders are
 * then placed over HTTP, a list is opened from the order hub, and the test clicks buttons,
 * confirms dialogs and pulls down. It checks both the text on screen and the status the server
 * reports. Order state is also changed behind the app with direct requests, to see screens reload
 * or report refusals. Rows are found as child views of the list, so indices count laid-out rows.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrezo.android.R;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * The order screens from the hub against the stand-in server. A test's orders are placed with the
 * app's HTTP helper as checkout places them (step02, goods 1003 at ￥199 buys at once, below waits
 * for the judgement) and paid by the notice Alipay posts to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Prefix of every shop action URL; the action name is appended, e.g. SHOP + "step02" places an
     * order.
     */
    static final String SHOP = "http://m.store.example/api2.php?action=";
    /**
     * Address id of the signed-in account, set by myOrders and sent with every order placed.
     * Calling order() before myOrders would send the text "null", since Java appends a null String
     * as that word.
     */
    String consignee;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
    }

    @Test
    public void hubRowsListTheOrdersOfTheirStateAndThePayButtonStartsPaying() throws Exception {
        Activity myOrders = myOrders();
        // The three orders are ￥100 unpaid, ￥100 paid and waiting for judgement, and ￥199 paid,
        // which buys at once. The all list shows all three, the unpaid list only the first, and
        // the shipping list only the ￥199 one.
        order("100", false);
        order("100", true);
        order("199", true);
        Activity all = open(myOrders, R.id.my_order);
        assertEquals("全部订单", text(all, R.id.header_title));
        assertEquals(3, rows(all).getChildCount());

        Activity toPay = open(myOrders, R.id.my_fails_to_pay);
        assertEquals("未付款订单", text(toPay, R.id.header_title));
        assertEquals(1, rows(toPay).getChildCount());
        assertEquals("未支付", text(row(toPay, 0), R.id.order_list_status_text));
        assertEquals("￥100", text(row(toPay, 0), R.id.order_list_price_text));
        // Paying from the unpaid row asks for confirmation first. Here the payment ends on
        // PayResults with the result "fail".
        row(toPay, 0).findViewById(R.id.save_btn).performClick();
        confirm();
        Intent payResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayResults.class.getName(), payResult.getComponent().getClassName());
        assertEquals("fail", payResult.getStringExtra("payresults"));

        Activity shipping = open(myOrders, R.id.shipping);
        assertEquals(1, rows(shipping).getChildCount());
        // A shipped row offers button3, which the next test uses to move such an order on.
        assertEquals(View.VISIBLE, row(shipping, 0).findViewById(R.id.order_list_button3).getVisibility());
    }

    @Test
    public void listButtonsMoveTheOrderOnTheServerAndOnScreen() throws Exception {
        Activity myOrders = myOrders();
        String paid = order("100", true);
        String shipped = order("199", true);
        Activity list = open(myOrders, R.id.my_order);

        // Row 0 is the ￥199 order placed last and row 1 the ￥100 one. button3 on the shipped row
        // leaves the server at "6", and the row's text changes in place without a reload.
        row(list, 0).findViewById(R.id.order_list_button3).performClick();
        confirm();
        assertEquals("已完成", text(row(list, 0), R.id.order_list_status_text));
        assertEquals("6", status(shipped));

        // button2 on the paid, unjudged row cancels it, and the server then reports "3".
        row(list, 1).findViewById(R.id.order_list_button2).performClick();
        confirm();
        assertEquals("已撤销订单", text(row(list, 1), R.id.order_list_status_text));
        assertEquals("3", status(paid));

        // After the reload the same order reads as received rather than the completed text set in
        // place. button4 then moves it to "7".
        pullDown(list);
        assertEquals("已收货", text(row(list, 0), R.id.order_list_status_text));
        row(list, 0).findViewById(R.id.order_list_button4).performClick();
        confirm();
        assertEquals("售后中", text(row(list, 0), R.id.order_list_status_text));
        assertEquals("7", status(shipped));
    }

    @Test
    public void aPullDownOnAListWhoseOrdersMovedOnShowsNoOrdersAndNoRows() throws Exception {
        Activity myOrders = myOrders();
        String received = order("199", true);
        // Delivery is confirmed by a direct request so the order shows under the completed list.
        // contact_kefu then moves it out of that state on the server while the row is still on
        // screen. The pull-down must drop the row and show the empty view.
        HttpUtils.request(MainApplication.getInstance(), SHOP + "confirm_delivery", "order_id=" + received);
        Activity done = open(myOrders, R.id.complete);
        assertEquals(1, rows(done).getChildCount());
        HttpUtils.request(MainApplication.getInstance(), SHOP + "contact_kefu", "order_id=" + received);
        pullDown(done);
        assertEquals(View.VISIBLE, done.findViewById(R.id.order_list_empty).getVisibility());
        assertEquals(0, rows(done).getChildCount());
    }

    @Test
    public void detailShowsTheOrderPlacedAndItsButtonsMoveIt() throws Exception {
        Activity myOrders = myOrders();
        String shipped = order("199", true);
        Activity list = open(myOrders, R.id.shipping);
        // Clicking the row opens the detail. Launch.describe gives a text dump of the screen,
        // checked for the status, the goods name, the address added by myOrders, the payment
        // method and the shipping details.
        row(list, 0).performClick();
        Activity detail = Launch.follow(list);
        assertTrue(Launch.describe(detail), detail instanceof OrderDetailActivity);
        String shown = Launch.describe(detail);
        for (String part : new String[] {"已发货，待收货", "声浪蓝牙耳机", "王五", "13900000000", "北京北京朝阳建国路1号",
                "支付宝", "SF", "顺丰速运"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }

        detail.findViewById(R.id.product_order_confirm).performClick();
        confirm();
        assertEquals("已完成", text(detail, R.id.product_order_status));
        assertEquals("6", status(shipped));
        // Resuming and settling between the two actions gives the screen the order's new state
        // before its cancel button is used.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
        Launch.settle();
        detail.findViewById(R.id.product_order_cancel).performClick();
        confirm();
        assertEquals("售后中", text(detail, R.id.product_order_status));
        assertEquals("7", status(shipped));

        // The record row opens the share popup held by BaseActivity rather than a new screen.
        detail.findViewById(R.id.order_detail_record_layout).performClick();
        Launch.settle();
        assertTrue(((BaseActivity) detail).sharePopup.isShowing());

        // A second detail opens straight on a new paid ￥100 order. Its other button cancels that
        // order, and the id the activity read from the extra is the one checked on the server.
        Activity paidDetail = Launch.open(new Intent(detail, OrderDetailActivity.class).putExtra("order_id", order("100", true)));
        Launch.settle();
        paidDetail.findViewById(R.id.order_other_button).performClick();
        confirm();
        assertEquals("已撤销订单", text(paidDetail, R.id.product_order_status));
        assertEquals("3", status(((OrderDetailActivity) paidDetail).orderId));
    }

    @Test
    public void anOrderPaidWhileItsDetailIsOpenNoLongerOffersPayOnResume() throws Exception {
        myOrders();
        String id = order("199", false);
        // An unpaid ￥199 order shows the pay button. The Alipay notice is then posted straight to
        // the notify URL while the detail stays open, and only the resume makes the screen show
        // the order as shipped, since ￥199 buys at once.
        OrderDetailActivity detail = (OrderDetailActivity) Launch.open(
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", id));
        Launch.settle();
        assertEquals(View.VISIBLE, detail.payButton.getVisibility());
        HttpUtils.post(MainApplication.getInstance(), "http://m.auction-app.example/order_notify_url_app.php",
                "out_trade_no=" + id + "&trade_status=TRADE_SUCCESS");
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
        Launch.settle();
        assertEquals("已发货，待收货", text(detail, R.id.product_order_status));
        assertEquals(View.GONE, detail.payButton.getVisibility());
    }

    @Test
    public void payingAWebPageOrderFromTheListAndTheDetailFetchesItsPageOffTheMainThread() throws Exception {
        Activity myOrders = myOrders();
        // This order uses pay_type=3, the web-page payment of the test's name, unlike the pay_type
        // 1 of order(). Requests are watched only after it is placed, so the counts below cover
        // the app's own calls.
        String id = new JSONObject(HttpUtils.post(MainApplication.getInstance(), SHOP + "step02",
                "goods_id=1003&user_price=100&pay_type=3&consignee_info_id=" + consignee)).getJSONObject("data").getString("order_id");
        List<String> requests = Launch.watchRequests();
        Activity toPay = open(myOrders, R.id.my_fails_to_pay);
        row(toPay, 0).findViewById(R.id.save_btn).performClick();
        confirm();
        OrderDetailActivity detail = (OrderDetailActivity) Launch.open(new Intent(toPay, OrderDetailActivity.class).putExtra("order_id", id));
        Launch.settle();
        detail.payButton.performClick();
        confirm();
        // Both pay clicks, one from the list and one from the detail, start a WebviewActivity
        // whose url carries the amount due, ￥100.
        for (int i = 0; i < 2; i++) {
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("应付金额 ￥100"));
        }
        // There are exactly two pay_wap requests, one per click. None is logged with the "main "
        // prefix, which the test's name ties to the main thread.
        assertEquals(2, requests.stream().filter(request -> request.contains("action=pay_wap")).count());
        assertFalse(requests.toString(), requests.stream().anyMatch(request -> request.startsWith("main ") && request.contains("action=pay_wap")));
    }

    @Test
    public void anActionTheServerRefusesToastsItsFailure() throws Exception {
        Activity myOrders = myOrders();
        String paid = order("100", true);
        String shipped = order("199", true);
        Activity list = open(myOrders, R.id.have_to_pay);
        // The order is cancelled by a direct request first, so the app's own cancel is refused.
        // The toast shows net_failed and the row keeps its paid, awaiting-judgement status.
        HttpUtils.request(MainApplication.getInstance(), SHOP + "cancel_order", "order_id=" + paid);
        row(list, 0).findViewById(R.id.order_list_button2).performClick();
        confirm();
        assertEquals(list.getString(R.string.net_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("已支付，待判定", text(row(list, 0), R.id.order_list_status_text));

        Activity detail = Launch.open(new Intent(list, OrderDetailActivity.class).putExtra("order_id", shipped));
        Launch.settle();
        // Likewise, delivery is confirmed directly before the detail's confirm button, so that
        // confirm fails with a toast and the screen keeps the shipped status.
        HttpUtils.request(MainApplication.getInstance(), SHOP + "confirm_delivery", "order_id=" + shipped);
        detail.findViewById(R.id.product_order_confirm).performClick();
        confirm();
        assertEquals("确认收货失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("已发货，待收货", text(detail, R.id.product_order_status));
    }

    /** A new account signed in, with one address, on the order hub opened from the account hub. */
    Activity myOrders() throws Exception {
        // A new phone per call gives each test its own account, so the list counts only see that
        // test's orders.
        String phone = ServerLog.newPhone();
        Activity home = Launch.signIn("orders-" + phone, phone);
        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        // The address is added over HTTP after sign-in. The account is new, so entry 0 of
        // alladdress is this address, and its id becomes consignee.
        HttpUtils.post(MainApplication.getInstance(), SHOP + "addaddress",
                "true_name=王五&mobile=13900000000&provice=110000&city=110100&district=110105&address=建国路1号");
        consignee = new JSONObject(HttpUtils.get(MainApplication.getInstance(), SHOP + "alladdress"))
                .getJSONArray("data").getJSONObject(0).getString("consignee_info_id");
        hub.findViewById(R.id.order_layout).performClick();
        return Launch.follow(hub);
    }

    /** Places an order of goods 1003 at the price (yuan) to pay by Alipay; paid: Alipay's notice follows. */
    String order(String price, boolean paid) throws Exception {
        MainApplication app = MainApplication.getInstance();
        // step02 returns the new order's id under data.order_id.
        String id = new JSONObject(HttpUtils.post(app, SHOP + "step02",
                "goods_id=1003&user_price=" + price + "&pay_type=1&consignee_info_id=" + consignee))
                .getJSONObject("data").getString("order_id");
        // A paid order gets the trade-success notice Alipay posts, sent straight to the notify
        // URL; an unpaid one is left as placed.
        if (paid) {
            HttpUtils.post(app, "http://m.auction-app.example/order_notify_url_app.php",
                    "out_trade_no=" + id + "&trade_status=TRADE_SUCCESS");
        }
        return id;
    }

    /**
     * Reads order_status_id of the first order_data entry from order_detail; this is the value the
     * tests compare with "3", "6" and "7".
     */
    static String status(String orderId) throws Exception {
        return new JSONObject(HttpUtils.request(MainApplication.getInstance(), SHOP + "order_detail", "order_id=" + orderId))
                .getJSONObject("data").getJSONArray("order_data").getJSONObject(0).getString("order_status_id");
    }

    static Activity open(Activity myOrders, int row) {
        myOrders.findViewById(row).performClick();
        return Launch.follow(myOrders);
    }

    /**
     * Presses OK on the most recent alert dialog, so it must follow the click that showed that
     * dialog. Settling afterwards comes before the caller's checks of the screen and the server.
     */
    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle();
    }

    /**
     * Counts come from getChildCount of the inner ListView, which means laid-out child views, not
     * adapter items.
     */
    static ListView rows(Activity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.order_list_view)).getRefreshableView();
    }

    static View row(Activity list, int index) {
        return rows(list).getChildAt(index);
    }

    /**
     * Takes an Activity or a View; anything else fails the cast to View.
     */
    static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Drags the list down past the pull-to-refresh threshold and lets go. */
    static void pullDown(Activity list) {
        // Every event carries the same time t and x 100. The finger goes down at y 10, moves to 60
        // and then 400, 390 pixels in all, and lifts at 400.
        View view = list.findViewById(R.id.order_list_view);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        Launch.settle();
    }
}
