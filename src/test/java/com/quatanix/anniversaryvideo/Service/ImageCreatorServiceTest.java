/*
 * Runs ImageCreatorService over two plain-coloured pictures with the fade preset and checks the
 * frames it writes: how many there are, where they go, and the colour of the centre pixel at the
 * start, end and middle. The service works off the test thread, so the test polls its static
 * isRunning flag before reading the app's resultPaths.
 */
package com.quatanix.anniversaryvideo.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import app.model.ImageData;
import app.model.MotionPreset;

import com.quatanix.anniversaryvideo.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCreatorServiceTest {

    @Test
    public void rendersThirtyFramesPerPictureFadingIntoTheNext() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.selectedImages.clear();
        app.selectedImages.add(picture(app, "red.jpg", Color.RED));
        app.selectedImages.add(picture(app, "blue.jpg", Color.BLUE));
        app.currentPreset = MotionPreset.FADE;
        MyApplication.videoWidth = 64;
        MyApplication.videoHeight = 64;

        Robolectric.buildService(ImageCreatorService.class, new Intent()).create().startCommand(0, 1);
        // Still running after startCommand returns, so the frames are made on another thread.
        assertTrue(ImageCreatorService.isRunning);
        long deadline = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds; if time runs out, the assertFalse below fails.
        while (ImageCreatorService.isRunning && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ImageCreatorService.isRunning);
        // Thirty frames for each of the two pictures gives 60 paths, the first under Fade/0.
        assertEquals(60, app.resultPaths.size());
        assertTrue(app.resultPaths.get(0).endsWith("/Fade/0/0.jpg"));
        assertEquals(Color.RED, dominant(app.resultPaths.get(0)));
        assertEquals(Color.BLUE, dominant(app.resultPaths.get(59)));
        int middle = BitmapFactory.decodeFile(app.resultPaths.get(25)).getPixel(32, 32);
        // Frame 25 lies in the cross-fade, so both red and blue show in its centre pixel.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 40 && Color.blue(middle) > 40);
    }

    private static ImageData picture(MyApplication app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ImageData data = new ImageData();
        data.imagePath = file.getAbsolutePath();
        return data;
    }

    private static int dominant(String path) {
        // Reads the centre of a 64x64 frame. JPEG shifts colours, so red and blue are judged by
        // thresholds, and any other pixel is returned as it is so that a failure shows its value.
        int pixel = BitmapFactory.decodeFile(path).getPixel(32, 32);
        return Color.red(pixel) > 200 && Color.blue(pixel) < 50 ? Color.RED : Color.blue(pixel) > 200 && Color.red(pixel) < 50 ? Color.BLUE : pixel;
    }
}
