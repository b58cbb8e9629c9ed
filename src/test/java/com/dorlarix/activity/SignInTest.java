/*
 * Covers two refused sign-ins. The first is a WeChat login whose stored info lacks a union id; the
 * second is phone binding, fed first a five-digit number and then a wrong code. Each case checks
 * that the screen stays put and what toast appears. For the code, it also checks that no screen
 * starts and that login data does not take the phone.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.app.MainApplication;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.welcome.StartTest;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void aRefusedSignInToastsTheServersMessage() {
        PreferenceStore.saveWexinInfo(RuntimeEnvironment.getApplication(), new String[] {"", "Tom"}); // no union id
        Activity login = Launch.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "unguide"));
        login.findViewById(R.id.wexinLayout).performClick();
        // Following returns the login screen itself, so no new screen started, and the toast
        // carries the server's text.
        assertEquals(login, Launch.follow(login));
        assertEquals("缺少unionid", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aFiveDigitPhoneAndAWrongCodeAreRefusedWithTheirToasts() throws Exception {
        String phone = ServerLog.newPhone();
        // A union id built from a fresh phone sends guide sign-in to PhoneNumberBinding, as the
        // next assertion shows.
        System.setProperty("wechat.unionid", "union-" + phone);
        Activity login = Launch.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "guide"));
        login.findViewById(R.id.wexinLayout).performClick();
        Activity binding = Launch.follow(login);
        assertEquals(PhoneNumberBinding.class, binding.getClass());
        ((EditText) binding.findViewById(R.id.et_bi_phone)).setText("12345");
        // The five-digit number is refused with the enter_your_phone_again string, and the binding
        // screen stays.
        binding.findViewById(R.id.btn_submit).performClick();
        assertEquals(binding, Launch.follow(binding));
        assertEquals(binding.getString(R.string.enter_your_phone_again), ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.et_bi_phone)).setText(phone);
        binding.findViewById(R.id.btn_submit).performClick();
        Activity code = Launch.follow(binding);
        ((EditText) code.findViewById(R.id.codeInput)).setText("wrong");
        code.findViewById(R.id.submitButton).performClick();
        Launch.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast()); // the server's message
        // After the wrong code, login data still carries -1 as its mobile, not the entered phone.
        assertEquals("-1", MainApplication.getInstance().getLoginData().getMobile());
    }
}
