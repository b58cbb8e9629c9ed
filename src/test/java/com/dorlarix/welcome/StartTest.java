/*
 * Tests the start path and the splash's choices. A fresh start shows the guide, whose last page's
 * button opens home with the server's goods. WeChat sign-in of a new account binds a phone and
 * reaches home. A later start logs in from the stored info and goes home. The splash then picks
 * the binding screen, the guide or home from the exit flag, the stored WeChat info and the login's
 * answer. Each launch here starts after Launch.reset(), or after clearing the login data as a new
 * process would.
 */
package com.dorlarix.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.activity.PhoneNumberBinding;
import com.dorlarix.app.MainApplication;
import com.dorlarix.support.PreferenceStore;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void aFreshStartShowsTheGuideWhoseLastPageOpensHomeWithTheServersGoods() throws Exception {
        Activity guide = Launch.launch();
        assertEquals(WelcomeActivity.class, guide.getClass());
        View main = guide.findViewById(R.id.btn_main);
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, main.getVisibility());
        main.performClick();
        Activity home = Launch.follow(guide);
        assertEquals(MainActivity.class, home.getClass());
        // the first of the server's goods (stubs/server/data/goods.txt), as its row shows it
        assertTrue(Launch.describe(home), Launch.describe(home).contains("星河X1手机"));
    }

    @Test
    public void weChatSignInOfANewAccountBindsThePhoneAndOpensHome() throws Exception {
        String phone = ServerLog.newPhone();
        Activity screen = Launch.signIn("union-" + phone, phone);
        // Prints the screen's description to the test output to help when the class check fails.
        System.out.println(Launch.describe(screen));
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void aSignedInBoundUserStartingAgainLogsInFromTheStoredWeChatInfoAndGoesHome() throws Exception {
        String phone = ServerLog.newPhone();
        Launch.signIn("union-" + phone, phone);
        MainApplication.getInstance().setLoginData(null); // a new process holds no login
        Launch.reset();
        assertEquals(MainActivity.class, Launch.launch().getClass());
        // The login made from the stored info carries the phone that was bound at sign-in.
        assertEquals(phone, MainApplication.getInstance().getLoginData().getMobile());
        // without the stored info, the WeChat account ShareSDK keeps logs in the same way
        PreferenceStore.saveWexinInfo(app, null);
        MainApplication.getInstance().setLoginData(null);
        assertEquals(MainActivity.class, Launch.launch().getClass());
    }

    @Test
    public void theSplashChoosesByExitFlagStoredWeChatInfoAndTheLoginsAnswer() throws Exception {
        String union = "union-" + ServerLog.newPhone();
        // stored WeChat info of an account with no phone: logged in, then on to the binding
        PreferenceStore.saveWexinInfo(app, new String[] {union, "Tom"});
        assertEquals(PhoneNumberBinding.class, Launch.launch().getClass());
        // This account has no phone, so getMobile() returns "-1" and the splash sends the user to
        // PhoneNumberBinding.
        assertEquals("-1", MainApplication.getInstance().getLoginData().getMobile());
        // the exit flag (set by a logout) shows the guide before any login
        PreferenceStore.saveExitFlag(app, true);
        MainApplication.getInstance().setLoginData(null);
        assertEquals(WelcomeActivity.class, Launch.launch().getClass());
        // the server refuses the login (no union id): the guide
        PreferenceStore.saveExitFlag(app, false);
        // An empty union id is refused by the login, so the splash falls back to the guide.
        PreferenceStore.saveWexinInfo(app, new String[] {"", "Tom"});
        assertEquals(WelcomeActivity.class, Launch.launch().getClass());
    }
}
