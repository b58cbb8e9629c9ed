/*
 * Signs a new WeChat account in before each test, then walks home's pages, categories, goods
 * lists, search and hot activity lists by tapping, pulling and sending touch events, checking what
 * each screen shows and which activity and extras follow opens. Fragment pages are reached by
 * their tag through page, tabs through tab, and goods lists are read back as one space-joined
 * string by names. Load failures are forced with Launch.watchRequests, whose matching requests go
 * to a closed port, and the app's paging fields are set directly to reach pages the data does not
 * hold.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.adapter.ChoicenessAdapter;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.bean.HotActivity;
import com.dorlarix.support.PreferenceStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browsing from home: the tab pages, choiceness, categories, goods lists, search, hot activities. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private Activity home;

    @Before
    public void signIn() throws Exception {
        Launch.reset();
        String phone = ServerLog.newPhone();
        home = Launch.signIn("union-" + phone, phone);
        // describe's screen dump is the failure message, showing where sign-in ended if not on
        // MainActivity.
        assertEquals(Launch.describe(home), MainActivity.class, home.getClass());
    }

    @Test
    public void homeOpensOnThePageAPushSavedAndItsTabsShowEachPage() throws Exception {
        assertEquals(0, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        // A push-open broadcast carrying a gotoView JSON; once follow has let the receiver run,
        // the pager is on item 1.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.dorlarix.push.JPushCustomReceiver.NITIFICATION_OPEN")
                .putExtra("json", "{\"func\":\"gotoView\",\"viewid\":\"V0104\"}"));
        Activity main = Launch.follow(home);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        // The categories page's left list shows two entries, the first of them 数码.
        AbsListView categories = (AbsListView) page(main, "ProductCategoriesFragment").findViewById(R.id.leftlistview);
        assertEquals("数码", ((TextView) categories.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
        assertEquals(2, categories.getCount());
        // Tab 2 loads the tips page into the activity page's WebView; tab 3 shows the orders
        // entry.
        tab(main, 2);
        assertEquals("http://m.shop.example/web/tips.html",
                shadowOf((WebView) page(main, "ActivityFragment").findViewById(R.id.webView1)).getLastLoadedUrl());
        tab(main, 3);
        assertTrue(Launch.describe(main).contains("我的订单"));
    }

    @Test
    public void homeOpensOnTheActivityPageBeforeAreasGaveItsPage() {
        PreferenceStore.savePage(home, 2);
        com.dorlarix.app.MainApplication.getInstance().setSessionKey(null);
        // With page 2 saved and no session key, a freshly opened MainActivity starts on pager item
        // 2.
        Activity main = Launch.open(new Intent(home, MainActivity.class));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void choicenessShowsTheAreasAndItsGoodsGridOpensTheGoods() {
        View choiceness = page(home, "ChoicenessFragment");
        String screen = Launch.describe(home);
        // describe joins visible texts in view order with newline and two spaces, so this
        // substring checks the section headers and category cells appear in this order.
        assertTrue(screen, screen.contains("今日专场\n  每天十点上新\n  品牌特卖\n  大牌低价\n  分类\n  手机\n  数码\n  耳机\n  数码\n  厨具\n  家居\n  更多商品"));
        assertEquals(2, ((ViewPager) choiceness.findViewById(R.id.viewPager)).getAdapter().getCount());
        ScrollView scroll = ((PullToRefreshBase<ScrollView>) choiceness.findViewById(R.id.pull_refresh_scrollview)).getRefreshableView();
        // Scrolls the scroll view to its content's bottom before the upward pull; after the pull
        // the grid header is visible and the grid holds four goods.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(choiceness.findViewById(R.id.pull_refresh_scrollview), true);
        assertEquals(View.VISIBLE, choiceness.findViewById(R.id.gridView_header).getVisibility());
        AbsListView grid = ((PullToRefreshBase<AbsListView>) choiceness.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        assertEquals("星河X1手机 星河A2手机 声浪蓝牙耳机 铁艺炒锅", names(grid));
        // The second cell is goods 1002, which follow opens in the detail screen.
        grid.getChildAt(1).performClick();
        Activity detail = Launch.follow(home);
        assertEquals(ProductDetailInfoActivity.class, detail.getClass());
        assertEquals("1002", detail.getIntent().getStringExtra("goods_id"));
        // A downward pull on the grid then shows the empty view and hides the grid header.
        pull(choiceness.findViewById(R.id.pull_refresh_grid), false);
        assertEquals(View.VISIBLE, choiceness.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, choiceness.findViewById(R.id.gridView_header).getVisibility());
    }

    @Test
    public void aBannerTappedBeforeTheGoodsLoadedOpensItsPage() throws Exception {
        // Requests for index_goods go to a closed port, so the goods never load and the banner is
        // tapped without them.
        Launch.watchRequests("action=index_goods");
        Activity main = Launch.follow(Launch.open(new Intent(home, MainActivity.class)));
        ViewPager banners = (ViewPager) page(main, "ChoicenessFragment").findViewById(R.id.viewPager);
        // The expected title is picked by the banner the pager rests on, so the check holds
        // whichever one is showing.
        String shown = new String[] {"新品首发", "厨房节"}[banners.getCurrentItem()]; // stubs/server/data/site.txt
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap, not a swipe, so the banner's click
        // handling runs.
        banners.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        banners.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        Activity page = Launch.follow(main);
        assertEquals(JsWebviewActivity.class, page.getClass());
        assertEquals(shown, page.getIntent().getStringExtra("title"));
    }

    @Test
    public void aCategoryCellListsItsGoodsAndPagingPastTheLastPageSaysSo() throws Exception {
        AbsListView cells = (AbsListView) page(home, "ChoicenessFragment").findViewById(R.id.myGridView);
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Activity goods = Launch.follow(home);
        assertEquals("手机", ((TextView) goods.findViewById(R.id.title_text)).getText().toString());
        AbsListView grid = ((PullToRefreshBase<AbsListView>) goods.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        assertEquals("星河X1手机 星河A2手机", names(grid));
        // The category holds one page, so pulling up gives the no-more toast, and the grid and
        // adapter still hold the activity's own productList object.
        pull(goods.findViewById(R.id.pull_refresh_grid), true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals("星河X1手机 星河A2手机", names(grid));
        assertSame("the grid shows the refreshed list", ((ThreeProductListActivity) goods).productList, ((ChoicenessAdapter) grid.getAdapter()).items);
        // a next page that fails to load is asked for again on the next pull-up
        ((ThreeProductListActivity) goods).count = 45; // as if the category held three pages
        Launch.watchRequests("action=goods_list");
        // With goods_list failing, pageNo staying at 1 means the failed page was not counted as
        // loaded.
        pull(goods.findViewById(R.id.pull_refresh_grid), true);
        assertEquals(1, ((ThreeProductListActivity) goods).pageNo);
        assertEquals("星河X1手机 星河A2手机", names(grid));
    }

    @Test
    public void categoriesLeadThroughSubAndThirdLevelToTheGoods() {
        tab(home, 1);
        View categories = page(home, "ProductCategoriesFragment");
        AbsListView left = (AbsListView) categories.findViewById(R.id.leftlistview);
        left.performItemClick(left.getChildAt(0), 0, 0);
        // Clicking a left entry loads the right list, so the app is settled before it is read.
        Launch.settle();
        AbsListView right = (AbsListView) categories.findViewById(R.id.rightlistview);
        assertEquals(2, right.getCount());
        right.performItemClick(right.getChildAt(0), 0, 0);
        Activity third = Launch.follow(home);
        // The exact dump: the back button's text, the title and the single third-level entry.
        assertEquals("Screen: ThreePageActivity\n  返回\n  手机\n  智能手机", Launch.describe(third));
        ((AbsListView) third.findViewById(R.id.level3_category_list)).getChildAt(0).performClick();
        Activity goods = Launch.follow(third);
        assertEquals("星河X1手机 星河A2手机", names(((PullToRefreshBase<AbsListView>) goods.findViewById(R.id.pull_refresh_grid)).getRefreshableView()));
    }

    @Test
    public void searchPagesResultsKeepsHistoryAndRefusesAnEmptyKeyword() throws Exception {
        home.findViewById(R.id.search_text).performClick();
        Activity search = Launch.follow(home);
        TextView button = (TextView) search.findViewById(R.id.searchButton);
        EditText input = (EditText) search.findViewById(R.id.inputSearch);
        input.setText("星河");
        // The button's label follows the box: search while it holds text, cancel when empty, where
        // a click finishes the activity.
        assertEquals("搜索", button.getText().toString());
        button.performClick();
        Launch.settle();
        AbsListView results = ((PullToRefreshBase<AbsListView>) search.findViewById(R.id.result_grid)).getRefreshableView();
        assertEquals("星河X1手机 星河A2手机", names(results));
        pull(search.findViewById(R.id.result_grid), true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // History is stored as each keyword followed by a comma.
        assertEquals("星河,", PreferenceStore.getSearchHistory(search));
        ((SearchActivity) search).lastIndex = 45; // as if three pages matched; the next one fails to load
        Launch.watchRequests("action=search");
        pull(search.findViewById(R.id.result_grid), true);
        // The failed search page leaves page at 1 and the results unchanged.
        assertEquals(1, ((SearchActivity) search).page);
        assertEquals("星河X1手机 星河A2手机", names(results));
        // Called with no arguments, so the failing selector is replaced and searches succeed
        // again.
        Launch.watchRequests();
        input.setText("耳机");
        button.performClick();
        Launch.settle();
        assertEquals("声浪蓝牙耳机", names(results));
        results.getChildAt(0).performClick();
        assertEquals("1003", Launch.follow(search).getIntent().getStringExtra("goods_id"));
        input.setText("");
        assertEquals("取消", button.getText().toString());
        button.performClick();
        assertTrue(search.isFinishing());

        home.findViewById(R.id.search_text).performClick();
        search = Launch.follow(home);
        AbsListView history = (AbsListView) search.findViewById(R.id.historyList);
        // Position 1 holds the older keyword, so the results are the first search's again.
        history.performItemClick(history.getChildAt(1), 1, 1); // 耳机, 星河
        Launch.settle();
        results = ((PullToRefreshBase<AbsListView>) search.findViewById(R.id.result_grid)).getRefreshableView();
        assertEquals("星河X1手机 星河A2手机", names(results));
        ((ViewGroup) search.findViewById(R.id.hotWordsLayout)).getChildAt(0).performClick();
        Launch.settle();
        // The first hot word finds nothing and the empty layout is shown.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void aZoneImageOpensItsAreaPageAndAHotActivityListsTheAreasGoods() {
        View choiceness = page(home, "ChoicenessFragment");
        choiceness.findViewById(R.id.first_left).performClick();
        Activity web = Launch.follow(home);
        assertEquals(JsWebviewActivity.class, web.getClass());
        assertEquals("http://m.shop.example/web/area.html?id=1", web.getIntent().getStringExtra("link"));
        // nothing in the code starts the hot activity list: it is opened with the extras it reads
        Activity empty = Launch.open(new Intent(home, HotActivityListActivity.class).putExtra("title", "新品预告").putExtra("id", "4"));
        Launch.follow(empty);
        // Id 4 lists nothing, so only the empty toast is shown.
        assertEquals("暂勿数据", ShadowToast.getTextOfLatestToast());
        Activity hot = Launch.follow(Launch.open(new Intent(home, HotActivityListActivity.class).putExtra("title", "数码专场").putExtra("id", "1")));
        assertEquals("数码专场", ((TextView) hot.findViewById(R.id.titleText)).getText().toString());
        HeaderViewListAdapter rows = (HeaderViewListAdapter) ((AbsListView) hot.findViewById(R.id.hotactivity_list)).getAdapter();
        assertEquals(1, rows.getHeadersCount()); // the banner
        StringBuilder names = new StringBuilder();
        // Starts at 1 to skip the banner header.
        for (int i = 1; i < rows.getCount(); i++) {
            names.append(((HotActivity.Data) rows.getItem(i)).getName()).append(' ');
        }
        assertEquals("星河X1手机 星河A2手机 声浪蓝牙耳机 ", names.toString());
        // A row view built for the first item opens goods 1001 when clicked.
        rows.getView(1, null, null).performClick();
        assertEquals("1001", Launch.follow(hot).getIntent().getStringExtra("goods_id"));
    }

    private static View page(Activity main, String fragment) {
        // Finds the fragment by the tag it was added with; fails with a NullPointerException if no
        // fragment has that tag.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(fragment).getView();
    }

    private static void tab(Activity main, int position) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position).performClick();
        Launch.settle();
    }

    /** The names of the goods the grid shows, in order. */
    private static String names(AbsListView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            // Each item must be a Choiceness.Data; names are joined by single spaces with none at
            // the end.
            names.append(i > 0 ? " " : "").append(((Choiceness.Data) grid.getItemAtPosition(i)).getName());
        }
        return names.toString();
    }

    /** A finger pulls the view 300 px up or down and lets go; then the app runs. */
    private static void pull(View view, boolean up) {
        // Starts at the view's centre; for a view 800 px high pulled up, y goes 400, 250, 100, 100
        // with events 10 ms apart, as y moves dy times min(i, 2) halves.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dy = up ? -300 : 300;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, y + dy * Math.min(i, 2) / 2, 0));
        }
        Launch.settle();
    }
}
