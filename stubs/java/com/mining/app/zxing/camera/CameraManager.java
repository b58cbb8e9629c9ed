// Stand-in for the scanner's camera (a device, not rebuilt). Its preview frame is the image file
// that the system property scanner.image names, read on the host (javax.imageio) and delivered as
// a camera would: the luminance (Y) plane of the picture. With no such file, openDriver fails as a
// missing camera does.
package com.mining.app.zxing.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class CameraManager {
    private static CameraManager cameraManager;
    private BufferedImage frame;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("scanner.image");
        BufferedImage image = path == null ? null : ImageIO.read(new File(path));
        if (image == null) {
            throw new IOException("no camera: set scanner.image to a readable image file");
        }
        frame = image;
    }

    public static void closeDriver() {
        cameraManager.frame = null;
    }

    /** Sends the next frame to the handler: what, arg1 width, arg2 height, obj the Y plane. */
    public void requestPreviewFrame(Handler handler, int what) {
        BufferedImage image = frame;
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                luminance[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587
                        + (rgb & 0xff) * 114) / 1000);
            }
        }
        handler.obtainMessage(what, width, height, luminance).sendToTarget();
    }
}
