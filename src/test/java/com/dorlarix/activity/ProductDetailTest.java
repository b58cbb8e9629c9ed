/*
 * Drives the product detail screen under Robolectric against goods seeded on the server. It checks
 * the fields a goods id fills, the spec popup, the bid-price choices, the screens that buy-now,
 * bargain and own-price submit start, the two-tab detail page, and the click records that sharing
 * writes. Each test resets through freshProcess and opens the screen with open(), which also
 * swallows every activity started while loading. The test then clicks views and reads the next
 * started intent from the application shadow. withSpecs() must run before any step that needs a
 * complete spec, and signIn() before steps that should reach checkout rather than the sign-in
 * screen.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.record.db.DBRecordUtil;
import com.melrezo.android.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Product detail, opened with the intent the app's product rows build (goods_id, name,
 * fromview_id), on the stand-in server's goods (stubs/server/data/goods.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void detailShowsTheSeededProduct() throws Exception {
        ProductDetailInfoActivity detail = open("1001", "星河X1手机");
        // Both the title and bidcount show the name; the buy-now label joins ￥, the kill price
        // 1599 and the button text, and the image pager holds two pictures.
        assertEquals("星河X1手机", text(detail, R.id.title));
        assertEquals("星河X1手机", text(detail, R.id.bidcount));
        assertEquals("旗舰拍照手机", text(detail, R.id.iv_rank));
        assertEquals("星河官方店", text(detail, R.id.tv_bid_price));
        assertEquals("1999", text(detail, R.id.tv_info));
        assertEquals("1599", text(detail, R.id.tv_user_price));
        assertEquals("￥1599立即购买", text(detail, R.id.find_god));
        assertEquals(2, detail.imagePager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_bidding).getVisibility());
    }

    @Test
    public void killPriceZeroIsMarketLessOneAndBlackListHidesItsButtons() throws Exception {
        // Goods 1004 shows 158 as its price, hides the spec button and keeps the bargain button.
        ProductDetailInfoActivity noKill = open("1004", "铁艺炒锅");
        assertEquals("158", text(noKill, R.id.tv_user_price));
        assertEquals(View.GONE, noKill.findViewById(R.id.bt_bidding).getVisibility());
        assertEquals(View.VISIBLE, noKill.findViewById(R.id.bt_price_rule).getVisibility());
        // Each goods id hides a different button: 1002 hides the parameters button and 1003 hides
        // the bargain button.
        assertEquals(View.GONE, open("1002", "星河A2手机").findViewById(R.id.bt_product_params).getVisibility());
        assertEquals(View.GONE, open("1003", "声浪蓝牙耳机").findViewById(R.id.bt_price_rule).getVisibility());
    }

    @Test
    public void anIncompleteSpecIsRefusedAndACompleteOneIsShown() throws Exception {
        ProductDetailInfoActivity detail = open("1001", "星河X1手机");
        // Choosing only the colour leaves the size unset, so confirm is refused with a toast and
        // the spec button keeps its default label.
        detail.findViewById(R.id.bt_bidding).performClick();
        assertTrue(detail.specPopup.isShowing());
        spec(detail, "白色").performClick();
        confirm(detail);
        assertEquals("请选择完整的规格", ShadowToast.getTextOfLatestToast());
        assertEquals("选择规格", text(detail, R.id.bt_bidding));

        // Buy-now without a full spec reopens the popup instead of starting checkout, which the
        // null next-started intent confirms.
        detail.findViewById(R.id.find_god).performClick();
        assertTrue("buy now reopens the popup", detail.specPopup.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        spec(detail, "128G").performClick();
        // Once every spec group has a value, the popup's price line switches to 已选择.
        assertEquals("已选择", ((TextView) detail.specPopup.getContentView().findViewById(R.id.tv_price_detail)).getText().toString());
        confirm(detail);
        assertFalse(detail.specPopup.isShowing());
        // After a confirmed choice the spec button shows the values joined with a colon, colour
        // first: 白色:128G.
        assertEquals("白色:128G", text(detail, R.id.bt_bidding));
    }

    @Test
    public void bidChoicesFillThePriceAndTheWatcherHints() throws Exception {
        ProductDetailInfoActivity detail = open("1001", "星河X1手机");
        // rb_rule_3 fills 1440, and the hint names the gap to the kill price: 1599 − 1440 = 159
        // yuan.
        detail.findViewById(R.id.rb_rule_3).performClick();
        assertEquals("1440", text(detail, R.id.et_price));
        assertEquals("根据您的出价，最少要找2位好友帮忙顶价能买到！或者再加159元就能马上买到！", text(detail, R.id.tv_titles));
        // rb_rule_2 fills the kill price itself, so the hint becomes the direct-hit message and no
        // gap is named.
        detail.findViewById(R.id.rb_rule_2).performClick();
        assertEquals("1599", text(detail, R.id.et_price));
        assertEquals("恭喜您直击必得价，愉悦地坐等收货吧！", text(detail, R.id.tv_titles));
    }

    @Test
    public void buyNowReachesCheckoutAndBargainItsPageWithTheChosenSpec() throws Exception {
        // Signing in first makes buy-now start checkout instead of the sign-in screen.
        signIn();
        ProductDetailInfoActivity detail = withSpecs(open("1001", "星河X1手机"), "白色", "128G");
        detail.findViewById(R.id.find_god).performClick();
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitBidActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1001", checkout.getStringExtra("goods_id"));
        assertEquals("1599", checkout.getStringExtra("user_price"));
        // spec_id_comb joins the chosen spec ids with an underscore in choice order, giving 12_22.
        // The key "prod_id " is matched exactly, trailing space included.
        assertEquals("12_22", checkout.getStringExtra("spec_id_comb"));
        assertEquals("100104", checkout.getStringExtra("prod_id "));

        // The bargain button opens a web page whose link carries the goods id and the same spec
        // pair as s=12_22.
        detail.findViewById(R.id.bt_price_rule).performClick();
        Intent bargain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JsWebviewActivity.class.getName(), bargain.getComponent().getClassName());
        assertEquals("http://m.auction.example/web/act/20150123/detail.html?goods_id=1001&s=12_22&_fr=app_android", bargain.getStringExtra("link"));
        assertEquals("12_22", bargain.getStringExtra("spec_id_comb"));
    }

    @Test
    public void anOwnPriceMustBeGivenAndBelowTheMarketPrice() throws Exception {
        signIn();
        // 1003 has no super bid rule, so the watcher leaves a typed price as it is.
        ProductDetailInfoActivity detail = withSpecs(open("1003", "声浪蓝牙耳机"), "黑色");
        // An empty price is refused before any range check. 299 is refused and 298 passes, so no
        // screen starts until a price at or below 298 is given.
        TextView price = detail.findViewById(R.id.et_price);
        price.setText("");
        detail.findViewById(R.id.bt_submit_price).performClick();
        assertEquals("请输入出价", ShadowToast.getTextOfLatestToast());
        price.setText("299");
        detail.findViewById(R.id.bt_submit_price).performClick();
        assertEquals("你的出价不能超过市场价哦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        price.setText("298");
        detail.findViewById(R.id.bt_submit_price).performClick();
        Intent own = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The accepted own price goes to MarioCreateActivity with the typed price, the single spec
        // id 11 for 黑色, and top_type bb_top.
        assertEquals(MarioCreateActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("298", own.getStringExtra("user_price"));
        assertEquals("11", own.getStringExtra("spec_id_comb"));
        assertEquals("bb_top", own.getStringExtra("top_type"));
    }

    @Test
    public void signedOutBuyersAreSentToSignIn() throws Exception {
        // Signed out, both buy-now and submitting a price start LoginActivity with type unguide,
        // so the loop reads two login intents in turn.
        ProductDetailInfoActivity detail = withSpecs(open("1003", "声浪蓝牙耳机"), "黑色");
        detail.findViewById(R.id.find_god).performClick();
        ((TextView) detail.findViewById(R.id.et_price)).setText("100");
        detail.findViewById(R.id.bt_submit_price).performClick();
        for (int i = 0; i < 2; i++) {
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("unguide", login.getStringExtra("type"));
        }
    }

    @Test
    public void detailsAndParametersShowTheStoredHtmlInTwoTabs() throws Exception {
        ProductDetailInfoActivity detail = open("1001", "星河X1手机");
        // bt_product_params and then bt_params start ShowDetailActivity with type 1. The test
        // opens it by hand, and it starts on the second tab.
        detail.findViewById(R.id.bt_product_params).performClick();
        detail.findViewById(R.id.bt_params).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));
        ShowDetailActivity show = (ShowDetailActivity) Launch.open(intent);
        assertEquals("星河X1手机", text(show, R.id.title));
        android.support.v4.view.ViewPager pager = show.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The detail tab holds the stored description HTML. The other pager child, found by
        // reference rather than by index, holds the attribute table.
        show.findViewById(R.id.detail).performClick();
        assertEquals(0, pager.getCurrentItem());
        ShadowWebView page = shadowOf(show.detailWebView);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<p>旗舰拍照手机</p>"));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) != show.detailWebView) {
                String attributes = shadowOf((android.webkit.WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL().data;
                assertTrue(attributes.contains("<td>颜色</td><td>黑色,白色</td>"));
            }
        }
    }

    @Test
    public void eachShareIsRecordedWithItsKeyAndReportsItsResult() throws Exception {
        ProductDetailInfoActivity detail = open("1001", "星河X1手机");
        // Holding the sending flag keeps each click's record in the database, so the query below
        // can read all of them.
        holdClickRecords();
        detail.findViewById(R.id.title_bar_share).performClick();
        assertTrue(detail.sharePopup2.isShowing());
        View popup = detail.sharePopup2.getContentView();
        int[] buttons = {R.id.tv_wechat, R.id.tv_wechat_ziyou, R.id.tv_sina, R.id.tv_qq, R.id.tv_msg, R.id.tv_email};
        for (int id : buttons) {
            // Clearing toasts before each button means the assertion shows that this button's
            // share reported success.
            ShadowToast.reset();
            popup.findViewById(id).performClick();
            Launch.settle();
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        popup.findViewById(R.id.tv_cancel).performClick();
        assertFalse(detail.sharePopup2.isShowing());

        List<String> records = new ArrayList<String>();
        // Reads only keys starting with 0505, in insert order by record_id, and flattens each row
        // to key, url and goods_id separated by spaces.
        Cursor rows = DBRecordUtil.query(RuntimeEnvironment.getApplication(),
                "SELECT btn_Id, url, goods_id FROM record WHERE btn_Id LIKE '0505%' ORDER BY record_id", null);
        while (rows.moveToNext()) {
            records.add(rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
        }
        rows.close();
        String link = "http://m.shop.example/web/detail.html?goods_id=1001&_fr=wish_android";
        // The first record carries the share link and goods id 1001; after that the whole key
        // order is compared.
        assertEquals("050503 " + link + " 1001", records.get(0));
        assertEquals("[050503, 050502, 050501, 050504, 050505, 050507, 050508]", keys(records));
    }

    /**
     * Opens the detail screen with the three extras a product row sends, with fromview_id fixed to
     * V0103, then calls Launch.settle() before returning.
     */
    private static ProductDetailInfoActivity open(String goodsId, String name) {
        ProductDetailInfoActivity detail = (ProductDetailInfoActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailInfoActivity.class).putExtra("goods_id", goodsId).putExtra("name", name).putExtra("fromview_id", "V0103"));
        Launch.settle();
        // Draining every queued started intent leaves the queue empty, so a test's later
        // getNextStartedActivity() sees only what its own clicks start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the sign-in started, followed already
        }
        return detail;
    }

    private static void signIn() throws Exception {
        // Builds the union id from a fresh phone from ServerLog.newPhone() and signs in with both,
        // so each call uses a phone no earlier call used.
        String phone = ServerLog.newPhone();
        Launch.signIn("union-" + phone, phone);
    }

    /**
     * Opens the spec popup, clicks each value in the order given and confirms. The values must
     * cover every spec group, or confirm is refused and the popup stays open.
     */
    private static ProductDetailInfoActivity withSpecs(ProductDetailInfoActivity detail, String... values) {
        detail.findViewById(R.id.bt_bidding).performClick();
        for (String value : values) {
            spec(detail, value).performClick();
        }
        confirm(detail);
        return detail;
    }

    private static View spec(ProductDetailInfoActivity detail, String value) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches views whose text contains the value, ignoring case. get(0)
        // takes the first match in tree order and throws IndexOutOfBoundsException when nothing
        // matches.
        detail.specPopup.getContentView().findViewsWithText(found, value, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void confirm(ProductDetailInfoActivity detail) {
        detail.specPopup.getContentView().findViewById(R.id.mario).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A batch of click records in flight keeps new ones in the database. */
    private static void holdClickRecords() throws Exception {
        // getDeclaredField reaches the field even when it is private, and set(null, …) works
        // because the field is static.
        Field sending = Class.forName("com.dorlarix.record.business.RecordInsertDB").getDeclaredField("isSendRecord");
        sending.setAccessible(true);
        sending.set(null, true);
    }

    /**
     * Takes the text before the first space of each flattened record, which is the btn_Id column.
     */
    private static String keys(List<String> records) {
        List<String> keys = new ArrayList<String>();
        for (String record : records) {
            keys.add(record.split(" ")[0]);
        }
        return keys.toString();
    }
}
