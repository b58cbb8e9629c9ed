/*
 * Checks the QR scanner reached from the home screen and from the profile hub. A code that isn't
 * an app page only toasts and beeps, while a shop page opens WebviewActivity with that URL. scan()
 * renders the text as a QR image, points the scanner.image property at the file, fires the preview
 * surface callbacks, and then waits for the capture screen to finish before following it.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorlarix.Launch;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melrezo.android.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The QR scanner from the home and the hub, its frame an image file (the camera stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void aScannedAppPageOpensAndAnotherCodeToasts() throws Exception {
        // the device plays the beep (res/raw/beep)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        // Every media source reports 150 ms of length with no preparing delay. Each created
        // player's shadow is kept so the beep's state can be read after the scan.
        List<ShadowMediaPlayer> beeps = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(shadow));
        Activity guide = Launch.launch();
        guide.findViewById(R.id.btn_main).performClick();
        Activity home = Launch.follow(guide);

        home.findViewById(R.id.scan_layout).performClick();
        // An unrelated URL only toasts, and the first player created has played to completion.
        scan(Launch.follow(home), "http://example.org/elsewhere");
        assertEquals("该二维码无法成立", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, beeps.get(0).getState());

        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        hub.findViewById(R.id.scanning_button).performClick();
        String page = "http://m.shop.example/web/area.html?id=2";
        Activity opened = scan(Launch.follow(hub), page);
        assertEquals(WebviewActivity.class, opened.getClass());
        assertEquals(page, opened.getIntent().getStringExtra("url"));
    }

    /** Shows a QR code of text to the scanner's camera; returns the screen the app goes to. */
    static Activity scan(Activity capture, String text) throws Exception {
        assertEquals(MipcaActivityCapture.class, capture.getClass());
        // Dark modules become black pixels and the rest white, giving a 240 by 240 image.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", file);
        System.setProperty("scanner.image", file.getPath());
        // the display creates the preview surface, and the camera opens on it
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // Robolectric creates no surface on its own, so each registered callback is told the
        // surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Polls at most 100 times with 50 ms sleeps, about five seconds in all, and stops early
        // once capture is finishing. If capture never finishes, the full wait runs before
        // following.
        for (int i = 0; i < 100 && !capture.isFinishing(); i++) {
            Thread.sleep(50);
            Launch.settle();
        }
        return Launch.follow(capture);
    }
}
