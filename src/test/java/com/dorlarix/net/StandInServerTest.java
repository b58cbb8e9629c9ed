/*
 * Runs the account flow through the app's HTTP helper and parsers, with no screens. A new phone
 * registers with the code the server logged, then signs in by WeChat union id, which reports
 * mobile "-1" while no phone is bound. A phone code is then prepared and checked, first refused
 * with a wrong code and then accepted, after which the same sign-in returns the bound phone. Each
 * reply is parsed by CommonResultParser into the bean the app uses, and an error of "0" means
 * success.
 */
package com.dorlarix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dorlarix.ServerLog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.bean.Login;
import com.dorlarix.bean.Register;
import com.dorlarix.parser.CommonResultParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's HTTP helper and parsers against the stand-in server, reached through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    @Test
    public void registerSignInByUnionIdAndBindThePhoneWithTheLoggedCode() throws Exception {
        MainApplication app = MainApplication.getInstance();
        String phone = ServerLog.newPhone();
        String unionId = "union-" + phone;

        // Asking for a code first makes the server log one, which ServerLog.lastCode reads back
        // for the registration.
        HttpUtils.post(app, ApiUrls.sendPhoneCodeUrl(), "username=" + phone);
        Register registered = CommonResultParser.parseResult(HttpUtils.post(app, "http://m.store.example/api2.php?action=register3",
                "reg_phone=" + phone + "&reg_password=secret&nickname=" + phone + "&code=" + ServerLog.lastCode(phone)), Register.class);
        assertEquals("0", registered.getError());

        // phone_code_test below carries only the code, so it depends on the earlier sign-in and
        // prepare calls made through this same helper.
        HttpUtils.init(app);
        Login login = CommonResultParser.parseResult(HttpUtils.post(app, ApiUrls.weixinLoginTestUrl(),
                "unionid=" + unionId + "&nickname=Tom&device_token=t1&push_type=jpush"), Login.class);
        assertEquals("-1", login.getData().getMobile());

        CommonResult prepared = CommonResultParser.parseResult(HttpUtils.get(app,
                "http://m.shop.example/api2.php?action=phone_prepare_test&phone=" + phone), CommonResult.class);
        assertEquals("0", prepared.getError());
        String code = ServerLog.lastCode(phone);
        // The wrong code only has to differ from the real one: a logged 000000 is tried as 111111,
        // and any other code as 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        CommonResult refused = CommonResultParser.parseResult(HttpUtils.get(app,
                "http://m.shop.example/api2.php?action=phone_code_test&code=" + wrong), CommonResult.class);
        assertNotEquals("0", refused.getError());
        CommonResult bound = CommonResultParser.parseResult(HttpUtils.get(app,
                "http://m.shop.example/api2.php?action=phone_code_test&code=" + code), CommonResult.class);
        assertEquals("0", bound.getError());

        Login again = CommonResultParser.parseResult(HttpUtils.post(app, ApiUrls.weixinLoginTestUrl(),
                "unionid=" + unionId + "&nickname=Tom&device_token=t1&push_type=jpush"), Login.class);
        assertEquals(phone, again.getData().getMobile());
    }
}
