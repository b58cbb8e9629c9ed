/*
 * Round-trip tests of PreferenceStore. The stored WeChat info reads back only when it had two
 * fields, and saving null clears it; search history reads as an empty string until saved. The
 * plain Application config keeps the app's own application class out of these tests.
 */
package com.dorlarix.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication joins the compile with its own issue
public class PreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void weChatInfoNeedsTwoFieldsAndNullClearsIt() {
        PreferenceStore.saveWexinInfo(context, new String[] {"union-1", "nick"});
        assertArrayEquals(new String[] {"union-1", "nick"}, PreferenceStore.getWexinInfo(context));
        // A one-field array reads back as null, and the pair saved before it is gone too.
        PreferenceStore.saveWexinInfo(context, new String[] {"union-1"});
        assertNull(PreferenceStore.getWexinInfo(context));
        PreferenceStore.saveWexinInfo(context, null);
        assertNull(PreferenceStore.getWexinInfo(context));
    }

    @Test
    public void searchHistoryIsEmptyUntilSaved() {
        // Reads as "" and not null while nothing has been saved, which relies on each test
        // starting with empty preferences.
        assertEquals("", PreferenceStore.getSearchHistory(context));
        PreferenceStore.saveSearchHistory(context, "phone,tea");
        assertEquals("phone,tea", PreferenceStore.getSearchHistory(context));
    }
}
