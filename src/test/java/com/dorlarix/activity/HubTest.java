/*
 * Tests OneselfActivity, the account hub, before and after sign-in. The wechat.unionid system
 * property is set before sign-in to pick the account. The seeded account must show its nickname,
 * balance and version, and must open each gated row's own screen. A brand-new account must be sent
 * to phone binding. tap clicks a row and pops the intent it started, and signInWithWeChat opens a
 * login intent, taps its button and settles. Login results reach the hub only through
 * receiveResult.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.welcome.StartTest;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    /** The rows that need a session and a bound phone. */
    private static final int[] GATED = {R.id.order_layout, R.id.vouchers_layout, R.id.balance_layout, R.id.address_layout,
            R.id.collection_layout, R.id.cut_layout, R.id.mario_layout, R.id.order_list_layout, R.id.change_password_layout};

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    private static Activity hub() {
        // A new hub on each call; after reset it is not signed in.
        return Launch.open(new Intent(RuntimeEnvironment.getApplication(), OneselfActivity.class));
    }

    /** The screen a tap on the row starts. */
    private static Intent tap(Activity hub, int row) {
        hub.findViewById(row).performClick();
        // Returns null when the tap starts nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity signInWithWeChat(Intent login) {
        Activity screen = Launch.open(login);
        screen.findViewById(R.id.wexinLayout).performClick();
        Launch.settle();
        return screen;
    }

    @Test
    public void signInFromTheHubShowsNicknameAndBalanceAndOpensEachRowsScreen() {
        System.setProperty("wechat.unionid", "seed-union-1"); // seeded customer: 老顾客, ￥5000, bound phone
        Activity hub = hub();
        Intent login = tap(hub, R.id.login_button);
        Activity screen = signInWithWeChat(login);
        assertTrue(screen.isFinishing());
        // The finished login screen's result code is handed to the hub by hand, so the hub
        // refreshes its signed-in texts.
        shadowOf(hub).receiveResult(login, shadowOf(screen).getResultCode(), null);
        String text = Launch.describe(hub);
        assertTrue(text, text.contains("昵称：老顾客") && text.contains("余额：￥5000") && text.contains("当前版本：1.0"));
        Class<?>[] screens = {MyOrderActivity.class, MyVouchersActivity.class, MyBalanceActivity.class,
                ShoppingAddressListActivity.class, MyCollectionActivity.class, CutActivityListActivity.class,
                MarioActivityListActivity.class, OrderListActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < GATED.length; i++) {
            assertEquals(screens[i].getName(), tap(hub, GATED[i]).getComponent().getClassName());
        }
        // The balance extra is 500000 for the ￥5000 shown, a hundred times the yuan figure.
        assertEquals("500000", tap(hub, R.id.balance_layout).getStringExtra("my_balance"));
        // The order-list row passes type 2 to OrderListActivity.
        assertEquals(2, tap(hub, R.id.order_list_layout).getIntExtra("type", 0));
        assertEquals(LetterActivity.class.getName(), tap(hub, R.id.letter_layout).getComponent().getClassName());
        assertEquals(MipcaActivityCapture.class.getName(), tap(hub, R.id.scanning_button).getComponent().getClassName());
        assertEquals("http://m.auction.example/web/qanda2.html", tap(hub, R.id.faq_layout).getStringExtra("url"));
        assertEquals("http://m.auction.example/web/agreement.html?n=1", tap(hub, R.id.agreement_layout).getStringExtra("url"));
    }

    @Test
    public void eachGatedRowAsksForSignInThenForThePhone() {
        Activity hub = hub();
        // Before sign-in, every gated row goes to LoginActivity with type unguide.
        for (int row : GATED) {
            Intent next = tap(hub, row);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("unguide", next.getStringExtra("type"));
        }
        // a new WeChat account has no phone yet: its sign-in asks for one, and so does every row
        System.setProperty("wechat.unionid", "union-" + ServerLog.newPhone());
        signInWithWeChat(tap(hub, R.id.login_button));
        // The login itself starts phone binding first; only then is each gated row checked.
        assertEquals(PhoneNumberBinding.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        for (int row : GATED) {
            assertEquals(PhoneNumberBinding.class.getName(), tap(hub, row).getComponent().getClassName());
        }
    }
}
