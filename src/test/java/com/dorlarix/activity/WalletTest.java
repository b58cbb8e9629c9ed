/*
 * Tests the wallet screens reached from the account hub. Most tests sign in a new account and walk
 * the screens with row(), which clicks a view and follows to the screen it opens. They check
 * on-screen text, toasts and dialogs. Whether a request went out is proven with AccountTest.sent,
 * read before and after an action: a count one higher means exactly one request.
 */
package com.dorlarix.activity;

import static com.dorlarix.activity.AccountTest.dialogButton;
import static com.dorlarix.activity.AccountTest.sent;
import static com.dorlarix.activity.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.melrezo.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs from the hub: balance, records, recharge, withdraw, vouchers and collection. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void balanceShownIsTheServers() throws Exception {
        // the seeded customer, bound to a phone already: WeChat sign-in lands on home
        System.setProperty("wechat.unionid", "seed-union-1");
        // The union id set as a system property just above picks the account the WeChat button
        // signs in.
        Activity login = Launch.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "guide"));
        login.findViewById(R.id.wexinLayout).performClick();
        Activity balance = row(hub(Launch.follow(login)), R.id.balance_layout);
        // The balance comes from the server's own cashbalance reply, matching the digits whether
        // or not they are quoted. The screen shows that value divided by 100 with integer
        // division, so 12345 would show as ￥123. The non-zero check keeps the comparison from
        // passing on an empty balance.
        Matcher server = Pattern.compile("\"account_balance\":\"?(\\d+)")
                .matcher(HttpUtils.get(MainApplication.getInstance(), "http://m.shop.example/api2.php?action=cashbalance"));
        assertTrue(server.find());
        assertNotEquals("0", server.group(1));
        assertEquals("￥" + Long.parseLong(server.group(1)) / 100, text(balance, R.id.personal_balance));
    }

    @Test
    public void recordsOfATypeAreListed() throws Exception {
        Activity hub = hub(signIn());
        // a recharge the server keeps as a wallet record (type 1), unpaid
        HttpUtils.request(MainApplication.getInstance(), ApiUrls.readyAddMoneyUrl(), "amount=120");
        // The balance screen, then its recharge-record row. The list holds just the one 120
        // recharge because the account is new.
        Activity balance = row(hub, R.id.balance_layout);
        Activity recharges = row(balance, R.id.recharge_record);
        assertEquals(recharges.getString(R.string.login_record), text(recharges, R.id.title));
        ListView list = (ListView) recharges.findViewById(R.id.record_listview);
        assertEquals(1, list.getCount());
        // Calling getView with no recycled view builds the row straight from the adapter, so it
        // can be read even if the list has not laid it out.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("+￥120", text(item, R.id.textView2));
        assertEquals("未支付", text(item, R.id.textView3));

        // With no withdrawals, the screen sets no adapter and toasts no_data_msg instead.
        Activity withdrawals = row(balance, R.id.withdraw_record);
        assertNull(((ListView) withdrawals.findViewById(R.id.record_listview)).getAdapter());
        assertEquals(withdrawals.getString(R.string.no_data_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeStaysUnpaidAndShowsFailure() throws Exception {
        MyBalanceActivity balance = (MyBalanceActivity) row(hub(signIn()), R.id.balance_layout);
        // recharge is called directly, with null as its view argument, to open the recharge
        // screen.
        balance.recharge(null);
        Activity recharge = Launch.follow(balance);
        // The ready_add_money count is read before submitting. With no amount typed, the screen
        // only toasts, and the count is unchanged even after settling.
        long sent = sent("ready_add_money");
        recharge.findViewById(R.id.submit_recharge).performClick();
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        Launch.settle();
        assertEquals(sent, sent("ready_add_money"));
        // the presets exclude each other
        CheckBox hundred = (CheckBox) recharge.findViewById(R.id.checkBox_one_hundred);
        ((TextView) recharge.findViewById(R.id.et_amount)).setText("50");
        // The 50 typed just before is cleared when 100 is checked, and checking the five box
        // unchecks 100, so the last preset chosen wins.
        hundred.setChecked(true);
        assertEquals("checking 100 drops a typed amount", "", text(recharge, R.id.et_amount));
        ((CheckBox) recharge.findViewById(R.id.checkBox_five)).setChecked(true);
        assertFalse(hundred.isChecked());

        // Submitting now sends exactly one request. OK on the dialog that follows leads to the
        // result screen, which here shows the failure layout and hides the success one.
        recharge.findViewById(R.id.submit_recharge).performClick();
        Launch.settle();
        assertEquals(sent + 1, sent("ready_add_money"));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity result = Launch.follow(recharge);
        assertEquals(RechargeResultsActivity.class, result.getClass());
        assertEquals("充值失败", text(result, R.id.header_title));
        assertEquals(View.VISIBLE, result.findViewById(R.id.recharge_fail_layout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.recharge_success_layout).getVisibility());
    }

    /** TakeMoneyActivity is started by nothing (README); it is opened once signed in. */
    @Test
    public void withdrawalNeedsAChineseNameAndReachesTheDoneScreen() throws Exception {
        signIn();
        TakeMoneyActivity take = (TakeMoneyActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(), TakeMoneyActivity.class));
        // The amount field gets an e-mail address and the name field a Latin name. record_ok
        // rejects the name with real_name_error1 and opens no dialog, so the latest dialog is
        // still the earlier one.
        type(take, R.id.take_money_amount, "payee@example.com");
        type(take, R.id.take_money_real_name, "Zhang San");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        take.record_ok(null);
        assertEquals(take.getString(R.string.real_name_error1), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog()); // no confirmation, nothing to send

        // With a Chinese name, record_ok shows the confirmation. The count is read after that and
        // before OK, so the single new request is the one OK sends.
        type(take, R.id.take_money_real_name, "张三");
        take.record_ok(null);
        long sent = sent("add_recharge");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity done = Launch.follow(take);
        assertEquals(sent + 1, sent("add_recharge"));
        assertEquals(TakeOkActivity.class, done.getClass());
        // On success the withdrawal screen finishes itself, opens TakeOkActivity and toasts
        // take_money_success.
        assertTrue(take.isFinishing());
        assertEquals(take.getString(R.string.take_money_success), ShadowToast.getTextOfLatestToast());
    }

    /** TakeNumActivity is started by nothing (README). */
    @Test
    public void withdrawingAnAmountNeedsAtLeast100AndShowsTheServersRefusal() throws Exception {
        signIn();
        TakeNumActivity take = (TakeNumActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(), TakeNumActivity.class));
        long sent = sent("add_recharge");
        // 99 is refused before any request: num_error is toasted and the count stays the same.
        type(take, R.id.token_num, "99");
        take.tokenum(null);
        Launch.settle();
        assertEquals(take.getString(R.string.num_error), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sent("add_recharge"));
        // 100 goes to the server, which refuses an account with no Alipay account bound and no balance
        type(take, R.id.token_num, "100");
        take.tokenum(null);
        // For 100 the request goes out but no screen opens, so follow returns the same activity.
        // The server's refusal appears as the login_tips_fail toast.
        assertEquals(take, Launch.follow(take));
        assertEquals(sent + 1, sent("add_recharge"));
        assertEquals(take.getString(R.string.login_tips_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vouchersAndCollectionOpenFromTheHubAndACollectionRowOpensItsPage() throws Exception {
        Activity hub = hub(signIn());
        // For the vouchers row only the screen's class is checked. The collection's first row
        // opens a web page screen.
        assertEquals(MyVouchersActivity.class, row(hub, R.id.vouchers_layout).getClass());
        Activity collection = row(hub, R.id.collection_layout);
        ListView list = (ListView) collection.findViewById(R.id.activity_list);
        list.getChildAt(0).performClick();
        Activity page = Launch.follow(collection);
        assertEquals(ActivityWebviewActivity.class, page.getClass());
        // the page it loads gets the session
        String loaded = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(loaded, String.valueOf(CookieManager.getInstance().getCookie(loaded)).contains(HttpUtils.getCookie(page)));
    }

    /**
     * A new phone per call gives each test a new account, and the union id is built from it so the
     * two stay paired.
     */
    static Activity signIn() throws Exception {
        String phone = ServerLog.newPhone();
        return Launch.signIn("union-" + phone, phone);
    }

    static Activity hub(Activity home) {
        return row(home, R.id.profile_button);
    }

    /** Clicks a view of a screen and returns the screen it opens. */
    static Activity row(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return Launch.follow(screen);
    }

    /**
     * One overload reads from a screen, the other from a row view built by an adapter.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
