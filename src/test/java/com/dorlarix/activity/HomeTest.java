/*
 * Drives the home screen in Robolectric. Before each test the launch is reset, MainActivity is
 * opened and the screen it leads to is kept, along with the ListView inside its pull-to-refresh
 * wrapper. The tests then click rows, pull the list down, fail the first load or press back. They
 * check the activity started next, the requests sent, the progress dialog or the toast. Started
 * activities are popped in order from the application shadow, so each click's intent has to be
 * read before the next click's.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorlarix.Launch;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.bean.NewMainDataContent;
import com.dorlarix.welcome.StartTest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrezo.android.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Activity home;
    private ListView list;

    @Before
    public void openHome() throws Exception {
        // Resetting comes before opening, and the screen MainActivity leads to is followed, so
        // each test gets its own home screen. list is the inner ListView the wrapper holds, and it
        // is the view whose positions the tests click.
        Launch.reset();
        home = Launch.follow(Launch.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        list = ((PullToRefreshListView) home.findViewById(R.id.item_list)).getRefreshableView();
    }

    /**
     * Pops the oldest activity intent started since the last read. It returns null when none is
     * pending, so a click that opens nothing makes the caller's getStringExtra throw.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theRowsOpenTheirPagesAndTheProfileButtonTheHub() {
        list.getChildAt(0).performClick(); // the news row opens the server's "show" page
        assertEquals("http://m.shop.example/web/show.html", next().getStringExtra("link"));
        // Child 1 of the list is a row whose first child holds the banners. findViewWithTag(0)
        // matches the banner tagged with the Integer 0.
        ViewGroup banners = (ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(0);
        banners.findViewWithTag(0).performClick(); // the first banner of stubs/server/data/site.txt
        assertEquals("http://m.shop.example/web/detail.html?goods_id=1001&_fr=wish_android", next().getStringExtra("link"));
        // The goods item is read from the adapter before the click, so its id and title can be
        // matched against the detail intent's extras. Position 3 and child 3 are the same row only
        // while the list is scrolled to the top.
        NewMainDataContent goods = (NewMainDataContent) list.getItemAtPosition(3);
        list.performItemClick(list.getChildAt(3), 3, 3);
        Intent detail = next();
        assertEquals(JsWebviewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ApiUrls.goodsDetailUrl(goods.getGoods_id()), detail.getStringExtra("link"));
        assertEquals(goods.getTitle(), detail.getStringExtra("title"));
        home.findViewById(R.id.profile_button).performClick();
        assertEquals(OneselfActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aPullDownReloadsTheList() throws Exception {
        List<String> requests = Launch.watchRequests();
        ListAdapter before = list.getAdapter();
        PullToRefreshListView view = (PullToRefreshListView) home.findViewById(R.id.item_list);
        // All three events share the down time t. The finger goes down at y 10, moves 390 pixels
        // to y 400 after 50 ms, and lifts there at 100 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        Launch.settle();
        // The reload installs a new adapter instead of refilling the old one, with the same item
        // count. If the home-page action is missing from the requests, the list is printed as the
        // failure message.
        assertNotSame(before, list.getAdapter());
        assertEquals(before.getCount(), list.getAdapter().getCount());
        assertTrue(requests.toString(), requests.contains("https://m.store.example/api2.php?action=new_home_page"));
    }

    @Test
    public void aHomeThatFailsToLoadClosesItsProgressDialog() throws Exception {
        // The home-page action is handed to watchRequests before the screen opens, and the test's
        // name expects that load to fail. The screen is not followed, so the cast to MainActivity
        // holds and its progressDialog can be read after settling.
        Launch.watchRequests("action=new_home_page");
        MainActivity failed = (MainActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Launch.settle();
        assertFalse(failed.progressDialog.isShowing());
    }

    @Test
    public void backTwiceExits() {
        // The same key event is sent twice with no clock advance between. The first press only
        // shows the exit-hint toast and leaves the screen open; the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.onekey_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
