/*
 * Drives the update check end to end. From the guide, a server version newer than the installed
 * one opens UpdateDialog; confirming it downloads the package and posts a notification whose
 * intent leads to the install intent. From the profile hub, a check with nothing new, then one
 * through a proxy that cannot connect, each show their own toast. The check and the download run
 * on their own threads, so await polls while idling the main looper.
 */
package com.dorlarix.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.activity.MainActivity;
import com.melrezo.android.R;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The update check against the stand-in server's version (site.txt), from the home and the hub. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void aNewerVersionOpensTheDialogAndItsDownloadInstallsFromTheNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the installed app is older than the server's latest version (1)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        // Mounted storage with registered block counts lets the download's storage queries see a
        // directory with figures.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Activity guide = Launch.launch();
        guide.findViewById(R.id.btn_main).performClick();
        Activity dialog = Launch.follow(guide);
        assertEquals(UpdateDialog.class, dialog.getClass());
        // The dialog shows the version name, a newline, then the update content.
        assertEquals("1.0\n修复已知问题", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());

        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertTrue(dialog.isFinishing());
        // Polls until getState() returns 3; after that, notification id 100 is expected to carry
        // the success title.
        await(() -> UpdateManager.getInstance(app).getState() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        assertEquals(app.getString(R.string.notification_update_success_title), done.extras.getString(Notification.EXTRA_TITLE));

        // The notification's saved intent is opened as an activity, and that activity starts the
        // install intent.
        Launch.open(shadowOf(done.contentIntent).getSavedIntent());
        Launch.settle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be started first, so started intents are read until the first
        // ACTION_VIEW one.
        while (!Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file behind the install intent's data path holds exactly the package text the server
        // sent.
        assertEquals("stand-in package of version 1.0 (1)\n",
                new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theHubsCheckToastsNoInfoAndAFailedCheck() throws Exception {
        Activity guide = Launch.launch();
        guide.findViewById(R.id.btn_main).performClick();
        Activity home = Launch.follow(guide);
        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        hub.findViewById(R.id.update_layout).performClick();
        // The first check runs with the server reachable and must end in the
        // request_exception_warning toast.
        await(() -> hub.getString(R.string.request_exception_warning).equals(ShadowToast.getTextOfLatestToast()));

        ProxySelector previous = ProxySelector.getDefault();
        // The second check goes to port 9 on loopback, fails to connect and must show
        // request_other_exception_warning instead.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            hub.findViewById(R.id.update_layout).performClick();
            await(() -> hub.getString(R.string.request_other_exception_warning).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ProxySelector.setDefault(previous);
        }
    }

    /** Lets the app run until the condition holds (the check and the download run on their own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds. The main looper is idled each round so
        // results posted back from the worker threads run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
