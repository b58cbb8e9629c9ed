/*
 * Checks UpdateInfo.parse against an installed version code: a versionCode above it keeps the
 * update type, an equal or missing one gives UPDATE_TYPE_NOINFO, and text that is not JSON gives
 * null.
 */
package com.dorlarix.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The update check's answer: only a version newer than the installed one is an update. */
public class UpdateInfoTest {

    @Test
    public void newVersionIsToldFromNoInfo() {
        // versionCode 2 against installed 1 is newer, so the type 1 and the URL are kept.
        UpdateInfo update = UpdateInfo.parse("{\"updateType\":1,\"versionCode\":2,\"versionName\":\"1.1\","
                + "\"updateUrl\":\"http://m.shop.example/app.apk\",\"updateContent\":\"fixes\"}", 1);
        assertEquals(1, update.getUpdateType());
        assertEquals("http://m.shop.example/app.apk", update.getUpdateUrl());
        // versionCode 1 equals the installed 1, so updateType 2 is replaced by NOINFO.
        assertEquals(UpdateInfo.UPDATE_TYPE_NOINFO, UpdateInfo.parse("{\"updateType\":2,\"versionCode\":1}", 1).getUpdateType());
        assertEquals(UpdateInfo.UPDATE_TYPE_NOINFO, UpdateInfo.parse("{\"updateType\":0}", 1).getUpdateType());
        assertNull(UpdateInfo.parse("<html>busy</html>", 1));
    }
}
