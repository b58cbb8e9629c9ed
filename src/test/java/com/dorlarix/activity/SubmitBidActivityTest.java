/*
 * Exercises checkout against the server. It signs a user in, adds addresses through the same API
 * the app calls, opens SubmitBidActivity with the extras buy-now builds for goods 1003, and drives
 * the pay choices. Balance, order status and order lists are read back through call(), so each
 * test can compare server state with what the screens show. Pay outcomes land on PayResults,
 * reached by following the started intent, by opening the WeChat entry screen, or through the card
 * page's result link or back dialog.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.melrezo.android.R;
import com.melrezo.android.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout and payment, entered as ProductDetailInfoActivity's buy-now enters it. */
@RunWith(RobolectricTestRunner.class)
public class SubmitBidActivityTest {
    /**
     * Each action is appended as the action query value; payStatus puts extra query parameters
     * into the action string itself.
     */
    private static final String API = "http://m.shop.example/api2.php?action=";

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    /** A new account (balance 0), signed in as a user does, with one address on the server. */
    private static void newCustomer() throws Exception {
        String phone = ServerLog.newPhone();
        Launch.signIn("union-" + phone, phone);
        addAddress();
    }

    /** The server's seeded customer who may spend her balance (phone bound: WeChat lands on home). */
    private static void seededCustomer() throws Exception {
        System.setProperty("wechat.unionid", "seed-union-2");
        Activity login = Launch.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "guide"));
        login.findViewById(R.id.wexinLayout).performClick();
        assertEquals(MainActivity.class, Launch.follow(login).getClass());
        addAddress();
    }

    private static void addAddress() {
        // Posts one address as a form body, so checkout has a consignee to show.
        call("addaddress", "true_name=张三&mobile=13900000000&provice=110000&city=110100&district=110105&address=建国路1号");
    }

    private static String call(String action, String body) {
        // Returns the raw response text; the helpers below pull values out of it with regular
        // expressions.
        return HttpUtils.request(MainApplication.getInstance(), API + action, body);
    }

    /** The intent buy-now (find_god) builds for goods 1003 at its kill price, colour 黑色 chosen. */
    private static SubmitBidActivity checkout() {
        // The CharSequence cast picks the putExtra overload for CharSequence, so kill_price_value
        // is stored as a CharSequence rather than a String. The key "prod_id " keeps the trailing
        // space that buy-now uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitBidActivity.class)
                .putExtra("goods_id", "1003").putExtra("user_price", "199").putExtra("spec_id_comb", "11")
                .putExtra("prod_id ", "100301").putExtra("kill_price_value", (CharSequence) "199");
        SubmitBidActivity checkout = (SubmitBidActivity) Launch.open(intent);
        Launch.settle();
        return checkout;
    }

    private static Activity submit(SubmitBidActivity checkout) {
        checkout.findViewById(R.id.btn_submit_bid).performClick();
        // Returns whatever screen follows the submit, which is checkout itself when nothing
        // starts.
        return Launch.follow(checkout);
    }

    private static long serverBalance() {
        String json = call("cashbalance", "");
        // Keeps only the digits of account_balance, quoted or not. The value is in hundredths,
        // since a 199 payment lowers it by 19900.
        return Long.parseLong(json.replaceAll(".*\"account_balance\":\"?(\\d+).*", "$1"));
    }

    private static String payStatus(String orderId) {
        // Reduces the response to the single status digit; these tests expect 0 for orders left
        // unpaid.
        return call("order_pay_status&order_id=" + orderId, "").replaceAll(".*\"status\":\"(\\d)\".*", "$1");
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void balancePaymentLowersTheServerBalanceAndShowsSuccess() throws Exception {
        seededCustomer();
        long before = serverBalance();
        SubmitBidActivity checkout = checkout();
        assertEquals("声浪蓝牙耳机", shown(checkout, R.id.bid_title));
        assertEquals("张三", shown(checkout, R.id.consignee_name));
        // The total shows the balance in whole yuan by integer division, so a balance of 25050
        // would show ￥250.
        assertTrue(shown(checkout, R.id.total_end_balance).contains("￥" + before / 100));
        checkout.balanceCheck.performClick();
        assertEquals("-￥199", shown(checkout, R.id.submit_bid_balance_deducted));

        Activity result = submit(checkout);
        assertEquals(PayResults.class, result.getClass());
        assertEquals("已支付", shown(result, R.id.pay_status));
        assertEquals("恭喜您以199元成功买到声浪蓝牙耳机", shown(result, R.id.pay_success_info));
        // Both the server and the stored login data drop by 199 × 100 = 19900.
        assertEquals(before - 19900, serverBalance());
        assertEquals(String.valueOf(before - 19900), MainApplication.getInstance().getLoginData().getAccount_balance());
        assertTrue("the result's broadcast closes checkout", checkout.isFinishing());
        result.findViewById(R.id.pay_result_close_button).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void alipayOrderStaysUnpaidAndShowsFailure() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        checkout.alipayCheck.performClick();
        Activity result = submit(checkout);
        assertEquals(PayResults.class, result.getClass());
        assertEquals("支付失败", shown(result, R.id.pay_status));
        // orderId is set once submit creates the order, and the server still reports that order as
        // 0.
        assertEquals("0", payStatus(checkout.orderId));

        // The retry button opens the order's share popup, whose title ends with the goods name.
        result.findViewById(R.id.pay_fail_retry_button).performClick();
        Launch.settle();
        assertTrue("the order's share popup", ((PayResults) result).sharePopup.isShowing());
        assertTrue(((PayResults) result).shareTitle.endsWith("声浪蓝牙耳机"));
        result.findViewById(R.id.pay_fail_home_button).performClick();
        assertEquals(MainActivity.class, Launch.follow(result).getClass());
    }

    @Test
    public void weChatPayBoxPaysThroughWeChatAndShowsFailure() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        assertEquals("微信支付", checkout.wechatCheck.getText().toString());
        // A new customer's zero balance is below the 199 price, so WeChat pay starts checked and
        // the balance box is disabled.
        assertTrue("a balance under the price pre-checks WeChat pay", checkout.wechatCheck.isChecked());
        assertFalse("a zero balance can't be chosen", checkout.balanceCheck.isEnabled());
        checkout.findViewById(R.id.btn_submit_bid).performClick();
        Launch.settle();
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // Opening the WeChat entry screen and following it lands on PayResults with a failure, and
        // the order stays at status 0.
        Activity result = Launch.follow(Launch.open(weChat));
        assertEquals(PayResults.class, result.getClass());
        assertEquals("支付失败", shown(result, R.id.pay_status));
        assertEquals("0", payStatus(checkout.orderId));
    }

    @Test
    public void alipayWebBoxOpensThePayWapPage() throws Exception {
        seededCustomer();
        SubmitBidActivity checkout = checkout();
        assertEquals("支付宝网页支付", checkout.alipayWapCheck.getText().toString());
        checkout.alipayWapCheck.performClick();
        checkout.findViewById(R.id.btn_submit_bid).performClick();
        Launch.settle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The url extra holds the pay page's HTML, checked for its heading; the message argument
        // prints the whole extra when the check fails.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("<h3>支付宝网页支付</h3>"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0", payStatus(checkout.orderId));
    }

    @Test
    public void aBalanceUnderThePriceWithTheWebBoxStartsOnlyTheAppPayment() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        // The first click clears the preset WeChat check, so only the web box is chosen when
        // submitting.
        checkout.wechatCheck.performClick();
        checkout.alipayWapCheck.performClick();
        Activity result = submit(checkout);
        assertEquals(PayResults.class, result.getClass());
        // Following already took the PayResults intent, and no pay page intent is queued after it.
        assertNull("no pay page as well", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theTitleBarsBackClosesCheckoutAndTheBalanceBlockDoesNot() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        ((View) checkout.balanceCheck.getParent()).performClick();
        // Clicking the balance box's container just above did not finish checkout.
        assertFalse(checkout.isFinishing());
        View back = checkout.findViewById(R.id.balance_layout);
        // Launch.describe lists the view tree's text. The balance_layout view holds the back label
        // and the 确认订单 title, and clicking it finishes checkout.
        assertTrue(Launch.describe(checkout).contains("返回\n  确认订单"));
        back.performClick();
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void cardPaymentOpensThePayPageWhoseResultUrlOrBackOpensPayResults() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        checkout.cardCheck.performClick();
        WebviewActivity page = (WebviewActivity) submit(checkout);
        assertEquals("快钱支付", page.titleText.getText().toString());
        Intent pageIntent = page.getIntent();
        // (?s) lets .* cross newlines, and the greedy prefix makes the match the last href in the
        // page HTML.
        String link = pageIntent.getStringExtra("url").replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        // Handing that link to the page's WebViewClient moves the page on to PayResults, shown as
        // a failure.
        page.webViewClient.shouldOverrideUrlLoading((WebView) page.findViewById(R.id.webvew), link);
        Activity result = Launch.follow(page);
        assertEquals(PayResults.class, result.getClass());
        assertEquals("支付失败", shown(result, R.id.pay_status));

        page = (WebviewActivity) Launch.open(pageIntent);
        // The same page, reopened and backed out of, shows a dialog whose positive button also
        // leads to PayResults.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        result = Launch.follow(page);
        assertEquals(PayResults.class, result.getClass());
        assertEquals("支付失败", shown(result, R.id.pay_status));
    }

    @Test
    public void checkoutWithNoPayChoiceCreatesNoOrder() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        // Clicking WeChat clears its preset check, leaving no pay choice. Submit stays on
        // checkout, and no order id exists locally or on the server.
        checkout.wechatCheck.performClick();
        assertEquals(checkout, submit(checkout));
        assertTrue("the server's refusal is shown", ShadowToast.showedToast("请选择支付方式"));
        assertNull(checkout.orderId);
        assertFalse(call("order_list", "").contains("order_id"));
    }

    @Test
    public void payChoicesClearEachOtherAsTheirListenersSay() throws Exception {
        newCustomer();
        SubmitBidActivity checkout = checkout();
        // Each pair checks one listener clearing one other box; only these pairs are asserted.
        checkout.alipayCheck.performClick();
        assertFalse(checkout.wechatCheck.isChecked());
        checkout.cardCheck.performClick();
        assertFalse(checkout.alipayCheck.isChecked());
        checkout.wechatCheck.performClick();
        assertFalse(checkout.cardCheck.isChecked());
        checkout.alipayCheck.performClick();
        checkout.alipayWapCheck.performClick();
        assertFalse(checkout.alipayCheck.isChecked());
    }

    @Test
    public void theAddressRowPicksAnotherAddressFromTheListInPickerMode() throws Exception {
        newCustomer();
        // A second address gives the list two rows to pick from.
        call("addaddress", "true_name=李四&mobile=13900000001&provice=110000&city=110100&district=110101&address=东四街2号");
        SubmitBidActivity checkout = checkout();
        checkout.findViewById(R.id.consignee).performClick();
        // The address row starts the list with source submit_source, and the test opens that
        // intent itself.
        Intent pick = shadowOf(checkout).getNextStartedActivity();
        assertEquals("submit_source", pick.getStringExtra("source"));
        ShoppingAddressListActivity list = (ShoppingAddressListActivity) Launch.open(pick);
        Launch.settle();
        ((ListView) list.findViewById(R.id.addressList)).performItemClick(null, 1, 1);
        // Position 1 is the second row. receiveResult hands the list's result code and intent back
        // to checkout, which then shows 李四 and that row's mobile.
        shadowOf(checkout).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", shown(checkout, R.id.consignee_name));
        assertEquals("13900000001", shown(checkout, R.id.consignee_mobile));
    }
}
