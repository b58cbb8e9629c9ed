/*
 * Checks the web-backed screens in two ways. Each must load its expected URL, and the WebView
 * cookie for that URL must equal HttpUtils' session cookie. Calls through the page's JS bridge
 * must also start the right activities with the right extras. ActivityListsTest.bridge feeds a
 * function name and a JSON argument to a screen's WebChromeClient, and next() then settles and
 * takes the next intent recorded on the application shadow. One intent is consumed per bridge
 * call, so assertions must follow the calls in order.
 */
package com.dorlarix.activity;

import static com.dorlarix.activity.ActivityListsTest.bridge;
import static com.dorlarix.activity.ActivityListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web screens: each loads its page with the session cookie, and the page's JS bridge opens the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * JUnit builds a new instance for every test method, so each test signs in with its own new
     * phone number.
     */
    String phone = ServerLog.newPhone();

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void goodsPageLoadsWithTheSessionAndItsBridgeOpensScreens() throws Exception {
        JsWebviewActivity page = ActivityListsTest.goodsPage(Launch.signIn("union-" + phone, phone));
        assertLoadedWithSession(page.webView, ApiUrls.goodsDetailUrl("1001"));
        // The page-finished callback is fired by hand, and after it the last loaded URL must be a
        // javascript: URL naming 'wish_js_bridge_'; (?s) lets .* span newlines in that script.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, ApiUrls.goodsDetailUrl("1001"));
        assertTrue("the bridge script is injected", shadowOf(page.webView).getLastLoadedUrl().matches("(?s)javascript:.*'wish_js_bridge_'.*"));

        // On the goods page, goodsDetail reloads the same WebView with the new goods URL and sets
        // the title from goodname instead of opening a screen.
        bridge(page.webChromeClient, page.webView, "goodsDetail", "{\"goodid\":\"1002\",\"goodname\":\"星河A2手机\"}");
        assertEquals(ApiUrls.goodsDetailUrl("1002"), shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("星河A2手机", page.titleView.getText().toString());
        // The shared JSON prefix leaves buyPrice open, so each call below differs only in the
        // price it closes with.
        String buy = "{\"goodid\":\"1001\",\"goodPrice\":\"1599\",\"spec_id_comb\":\"11_21\",\"prod_id\":\"100101\",\"buyType\":\"1\",\"buyPrice\":";
        // A buyPrice equal to goodPrice (1599) leads to SubmitBidActivity carrying user_price
        // 1599.
        bridge(page.webChromeClient, page.webView, "bugGoods", buy + "\"1599\"}");
        Intent checkout = next();
        assertEquals(SubmitBidActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1599", checkout.getStringExtra("user_price"));
        assertEquals("100101", checkout.getStringExtra("prod_id "));
        // A buyPrice of 1550, below goodPrice 1599, leads instead to MarioCreateActivity with
        // top_type "normal_top".
        bridge(page.webChromeClient, page.webView, "bugGoods", buy + "\"1550\"}");
        Intent topPrice = next();
        assertEquals(MarioCreateActivity.class.getName(), topPrice.getComponent().getClassName());
        assertEquals("normal_top", topPrice.getStringExtra("top_type"));
        // needLogin opens LoginActivity even with a session.
        bridge(page.webChromeClient, page.webView, "needLogin", "{}");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void signedOutTheBridgesOpenSignIn() {
        // No sign-in happens after the reset, so the page has no session.
        JsWebviewActivity page = (JsWebviewActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(), JsWebviewActivity.class)
                .putExtra("link", ApiUrls.goodsDetailUrl("1001")).putExtra("goods_id", "1001"));
        for (String func : new String[] {"needLogin", "topPrice", "bugGoods"}) {
            // One payload with goodid and both prices serves all three functions; the function
            // name is the assertion message, so a failure names which bridge call misbehaved.
            bridge(page.webChromeClient, page.webView, func, "{\"goodid\":\"1001\",\"buyPrice\":\"1\",\"goodPrice\":\"2\"}");
            assertEquals(func, LoginActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void hubPageLoadsWithTheSessionAndItsBridgeOpensScreens() throws Exception {
        Activity home = Launch.signIn("union-" + phone, phone);
        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        hub.findViewById(R.id.faq_layout).performClick();
        WebviewActivity page = (WebviewActivity) Launch.follow(hub);
        WebView view = (WebView) page.findViewById(R.id.webvew);
        // The FAQ row opens WebviewActivity on the qanda page with the session cookie set for it.
        assertLoadedWithSession(view, "http://m.auction.example/web/qanda2.html");

        // Unlike the goods page, this screen's goodsDetail starts ProductDetailInfoActivity with
        // goods_id rather than reloading in place.
        bridge(page.webChromeClient, view, "goodsDetail", "{\"goodid\":\"1002\"}");
        Intent detail = next();
        assertEquals(ProductDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("goods_id"));
        bridge(page.webChromeClient, view, "topPrice", "{}");
        assertEquals(CeilingPriceActivity.class.getName(), next().getComponent().getClassName());
        bridge(page.webChromeClient, view, "needLogin", "{}");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void tipsFragmentLoadsWithTheSessionAndItsBridgeOpensGoods() throws Exception {
        Launch.signIn("union-" + phone, phone);
        // The fragment is expected to load whatever was stored through setSessionKey, here the
        // tips page URL.
        MainApplication.getInstance().setSessionKey("http://m.shop.example/web/tips.html");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityFragment tips = new ActivityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tips).commit();
        // Without forcing the pending transaction, the fragment would have no view yet and getView
        // would return null.
        host.getSupportFragmentManager().executePendingTransactions();
        WebView view = (WebView) tips.getView().findViewById(R.id.webView1);
        assertLoadedWithSession(view, "http://m.shop.example/web/tips.html");

        bridge(tips.webChromeClient, view, "goodsDetail", "{\"goodid\":\"1003\",\"goodname\":\"声浪蓝牙耳机\"}");
        assertEquals("1003", next().getStringExtra("goods_id"));
    }

    @Test
    public void ceilingPriceFromTheTopPriceBridgeAsksForAnAddressThenShares() throws Exception {
        Activity home = Launch.signIn("union-" + phone, phone);
        JsWebviewActivity page = ActivityListsTest.goodsPage(home);
        // topPrice on the goods page opens CeilingPriceActivity for the product shown there.
        bridge(page.webChromeClient, page.webView, "topPrice", "{}");
        CeilingPriceActivity ceiling = (CeilingPriceActivity) Launch.follow(page);
        assertEquals("星河A2拉顶", text(ceiling.getWindow().getDecorView(), R.id.ceiling_title));
        ceiling.findViewById(R.id.btnGoCeiling).performClick();
        // With no address picked, the button only shows a toast and sends nothing.
        assertEquals("请添加地址！", ShadowToast.getTextOfLatestToast());

        ActivityListsTest.addAddress("李四", phone);
        // Adding an address for this phone and picking it lets the next click go through to the
        // server.
        ActivityListsTest.pickAddress(ceiling, R.id.addReceiveAddress);
        ceiling.findViewById(R.id.btnGoCeiling).performClick();
        Launch.settle();
        // The share popup opens only after the request settles, and its URL carries the id the
        // server returned.
        assertTrue(ceiling.sharePopup.isShowing());
        assertTrue(ceiling.shareUrl, ceiling.shareUrl.contains("/web/adduser.html?id=501"));
        // Reopening the screen after settling shows the share label on the button, so a started
        // ceiling is remembered for the account.
        CeilingPriceActivity again = (CeilingPriceActivity) Launch.open(new Intent(home, CeilingPriceActivity.class));
        Launch.settle();
        assertEquals("分享到微信", text(again.getWindow().getDecorView(), R.id.btnGoCeiling));
    }

    static void assertLoadedWithSession(WebView view, String link) {
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        // The WebView cookie must match for this exact link, so the session is passed to
        // CookieManager per page URL.
        assertEquals(HttpUtils.getCookie(MainApplication.getInstance()), CookieManager.getInstance().getCookie(link));
    }

    static Intent next() {
        // Settling first makes intents started by posted work visible; with none pending, this
        // returns null and a caller's getComponent throws.
        Launch.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
