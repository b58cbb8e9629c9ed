package com.dorlarix.welcome;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void weChatSignInOfANewAccountBindsThePhoneAndOpensHome() throws Exception {
        String phone = ServerLog.newPhone();
        Activity screen = Launch.signIn("union-" + phone, phone);
        System.out.println(Launch.describe(screen));
        assertEquals(MainActivity.class, screen.getClass());
    }
}
