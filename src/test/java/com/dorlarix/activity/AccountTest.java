/*
 * Drives the account screens through Launch's helpers the way a user taps them, and checks each
 * outcome through toasts, the activity follow lands on, the URLs recorded by watchRequests and the
 * count of answered actions read back by sent. Each test starts from Launch.reset, so the
 * application, singletons, cookies, proxy and database helper it sees are its own. Input the app
 * should reject is checked by reading sent before the click and again after: equal counts mean no
 * request went out. The static helpers are package-private.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.welcome.WelcomeActivity;
import com.melrezo.android.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs from the start: register, find password, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Without this a test would inherit the previous test's application, singletons, open database
     * helper and request watcher, and activities it had started would still be queued for follow.
     */
    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void registerFromTheGuideOpensLoginWithThePhone() throws Exception {
        String phone = ServerLog.newPhone();
        // Recording starts before launch so the register request made later is in the list; the
        // list is printed whole if the final assertion fails.
        List<String> requests = Launch.watchRequests();
        Activity screen = Launch.launch();
        // With no one signed in, the launcher route ends on the welcome guide, which holds the
        // register button.
        assertEquals(WelcomeActivity.class, screen.getClass());
        screen.findViewById(R.id.btn_register).performClick();
        Activity register = Launch.follow(screen);
        type(register, R.id.edit_rp, phone);
        register.findViewById(R.id.btn_rp_sendvc).performClick();
        // settle lets the send-code request finish; the send button still disabled afterwards
        // shows the click was taken.
        Launch.settle();
        assertFalse(register.findViewById(R.id.btn_rp_sendvc).isEnabled());
        type(register, R.id.edit_rp_yzm, ServerLog.lastCode(phone));
        // no password: its toast, nothing sent
        long sent = sent("register3");
        // No settle before the toast check: the empty-password check answers straight from the
        // click.
        register.findViewById(R.id.regiger_button).performClick();
        assertEquals(register.getString(R.string.input_correct_password_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sent("register3"));

        type(register, R.id.edit_pwd, "secret1");
        // a wrong code: the server refuses it, nothing is registered
        String code = ServerLog.lastCode(phone);
        // Always types a six-digit code that differs from the real one: if the real code is 000000
        // it types 111111, otherwise 000000.
        type(register, R.id.edit_rp_yzm, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.regiger_button).performClick();
        Launch.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // follow returning the same activity means the refusal started no new screen.
        assertEquals(register, Launch.follow(register));

        type(register, R.id.edit_rp_yzm, code);
        register.findViewById(R.id.regiger_button).performClick();
        // With the right code, follow walks from register to login, whose intent carries the phone
        // as its username extra.
        Activity login = Launch.follow(register);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(phone, login.getIntent().getStringExtra("username"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString(), requests.contains("https://m.store.example/api2.php?action=register3"));
    }

    @Test
    public void findPasswordFromLoginSetsANewOne() throws Exception {
        String phone = ServerLog.newPhone();
        // Creates the account first, so there is a password to find; recording starts after it,
        // leaving only this job's requests in the list.
        Activity login = register(phone, "secret1");
        List<String> requests = Launch.watchRequests();
        login.findViewById(R.id.find_password).performClick();
        Activity find = Launch.follow(login);
        type(find, R.id.phoneInput, phone);
        find.findViewById(R.id.sendCodeButton).performClick();
        Launch.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(find, R.id.codeInput, ServerLog.lastCode(phone));
        find.findViewById(R.id.submitButton).performClick();
        Activity newPassword = Launch.follow(find);
        // different passwords: their toast, nothing sent
        long sent = sent("findpwd");
        type(newPassword, R.id.password_edit, "secret2");
        type(newPassword, R.id.password_confirm_edit, "secret3");
        newPassword.findViewById(R.id.submit_button).performClick();
        // The count still equal after settle means the mismatch was caught in the app; the screen
        // stays open for another try.
        Launch.settle();
        assertEquals(newPassword.getString(R.string.error_password_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sent("findpwd"));
        assertFalse(newPassword.isFinishing());

        type(newPassword, R.id.password_edit, "secret2");
        type(newPassword, R.id.password_confirm_edit, "secret2");
        newPassword.findViewById(R.id.submit_button).performClick();
        // A matching pair is sent, and follow lands back on login with the phone filled in.
        Activity back = Launch.follow(newPassword);
        assertEquals(LoginActivity.class, back.getClass());
        assertEquals(phone, back.getIntent().getStringExtra("username"));
        assertEquals(back.getString(R.string.findpwd_newpassword_success_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString(), requests.contains("https://m.service.example/api2.php?action=findpwd"));
    }

    @Test
    public void changePasswordFromTheHubOfARegisteredAccountSignedInByWeChat() throws Exception {
        String phone = ServerLog.newPhone();
        // The phone gets a password first, so the change has an old one to check; signIn then
        // binds the same phone to a WeChat union id.
        register(phone, "secret1");
        Activity home = Launch.signIn("union-" + phone, phone);
        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        hub.findViewById(R.id.change_password_layout).performClick();
        Activity change = Launch.follow(hub);
        type(change, R.id.old_password, "wrong00");
        type(change, R.id.new_password, "secret2");
        type(change, R.id.confirm_password, "secret2");
        change.findViewById(R.id.changePasswordBtnSubmit).performClick();
        // The wrong old password only fails at the server, so the app is settled before the toast
        // is read.
        Launch.settle();
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());

        type(change, R.id.old_password, "secret1");
        type(change, R.id.new_password, "secret2");
        type(change, R.id.confirm_password, "secret3");
        long sent = sent("changepwd");
        change.findViewById(R.id.changePasswordBtnSubmit).performClick();
        // The mismatch toast is read with no settle and the count is unchanged: this check happens
        // before any request.
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sent("changepwd"));

        type(change, R.id.confirm_password, "secret2");
        // Watching starts here so the list holds the accepted change's request.
        List<String> requests = Launch.watchRequests();
        change.findViewById(R.id.changePasswordBtnSubmit).performClick();
        Launch.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString(), requests.contains("https://m.auction.example/api2.php?action=changepwd"));
    }

    @Test
    public void logoutFromTheHubSignsOutAndTheNextStartShowsTheGuide() throws Exception {
        String phone = ServerLog.newPhone();
        Activity home = Launch.signIn("union-" + phone, phone);
        home.findViewById(R.id.profile_button).performClick();
        OneselfActivity hub = (OneselfActivity) Launch.follow(home);
        // cancelled: nothing sent, still signed in
        long sent = sent("login_out");
        hub.findViewById(R.id.logout_button).performClick();
        // The negative button cancels the confirm dialog; nothing is sent and the signed-in view
        // stays.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        Launch.settle();
        assertEquals(sent, sent("login_out"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.logged_in_view).getVisibility());

        hub.findViewById(R.id.logout_button).performClick();
        assertEquals(hub.getString(R.string.logout_confirm_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Launch.settle();
        // Exactly one login_out is answered for the confirmed logout.
        assertEquals(sent + 1, sent("login_out"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.logged_out_view).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.logged_in_view).getVisibility());
        // Logout clears the login data, the saved WeChat info and the cookie, which reads back as
        // an empty string.
        assertNull(MainApplication.getInstance().getLoginData());
        assertNull(PreferenceStore.getWexinInfo(hub));
        assertEquals("", HttpUtils.getCookie(hub));

        // reset acts as a new process; landing on the guide again shows nothing stored still marks
        // the user as signed in.
        Launch.reset();
        assertEquals(WelcomeActivity.class, Launch.launch().getClass());
    }

    /** Registers through the app, from the guide; returns the login screen it opens. */
    static Activity register(String phone, String password) throws Exception {
        Activity guide = Launch.launch();
        guide.findViewById(R.id.btn_register).performClick();
        Activity register = Launch.follow(guide);
        type(register, R.id.edit_rp, phone);
        register.findViewById(R.id.btn_rp_sendvc).performClick();
        Launch.settle();
        // The code is read only after settle, once the send-code request has been answered.
        type(register, R.id.edit_rp_yzm, ServerLog.lastCode(phone));
        type(register, R.id.edit_pwd, password);
        register.findViewById(R.id.regiger_button).performClick();
        return Launch.follow(register);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void dialogButton(int which) {
        // which is one of DialogInterface's BUTTON_ constants; the click goes to the most recently
        // shown alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
    }

    /** How many requests of an action the stand-in server has answered. */
    static long sent(String action) throws Exception {
        // Rereads the whole file named by the stub.log property on each call and counts lines
        // holding "action=" + action + " "; the trailing space keeps sent("register") from
        // counting register3 lines.
        return Files.readAllLines(Paths.get(System.getProperty("stub.log")), StandardCharsets.UTF_8).stream()
                .filter(line -> line.contains("action=" + action + " ")).count();
    }
}
