/*
 * Drives WXEntryActivity's two WeChat request callbacks by hand. The same message, whose app
 * content carries extInfo, goes first to the show callback, which must put that extInfo in the
 * latest toast. It then goes to the get callback, after which the next activity the entry starts
 * must be AppActivity.
 */
package com.melrezo.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorlarix.Launch;
import com.dorlarix.welcome.AppActivity;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's requests, as ShareSDK hands them to the entry activity (no WeChat client calls it here). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatShowsTheAppsMessageAndOpensTheApp() throws Exception {
        Launch.reset();
        // The cast throws ClassCastException unless Launch.open returns the WXEntryActivity this
        // intent names.
        WXEntryActivity entry = (WXEntryActivity) Launch.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        WXMediaMessage message = new WXMediaMessage();
        WXAppExtendObject content = new WXAppExtendObject();
        // This extInfo string is also the expected toast text below, so a change to one needs the
        // same change to the other.
        content.extInfo = "goods_id=1001";
        message.mediaObject = content;
        entry.onShowMessageFromWXReq(message);
        assertEquals("goods_id=1001", ShadowToast.getTextOfLatestToast());

        // getNextStartedActivity takes the oldest not-yet-taken intent from the entry's started
        // queue. Its component must name AppActivity.
        entry.onGetMessageFromWXReq(message);
        assertEquals(AppActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
