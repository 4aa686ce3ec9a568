/*
 * Runs the video export from the progress screen to the end of the service, with inputs that are
 * absent from the device. export fills the shared app state and builds ProgressActivity, which
 * starts the service. It then takes that service intent and runs onHandleIntent on the test thread
 * before draining the main looper. This lets the tests read the toast, the finishing screen and
 * the list files written.
 */
package com.quatanix.anniversaryvideo.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.ProgressActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.model.ImageData;
import app.model.TimedValue;
import app.slideshow.StorageDirs;
import app.util.PathProvider;

@RunWith(RobolectricTestRunner.class)
public class CreateVideoServiceTest {

    @Test
    public void aMissingInputEndsInTheFailureMessageAndClosesTheProgress() {
        ProgressActivity progress = export(1000);

        // With the pictures and the song missing, the export fails: a toast appears, the progress
        // screen finishes and no next activity starts.
        assertEquals("Video could not be created", ShadowToast.getTextOfLatestToast());
        assertTrue(progress.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSongOfUnknownLengthIsListedOnce() throws Exception {
        // A song length of 0 must still put the song into audio.txt exactly once.
        export(0);
        assertEquals(1, Files.readAllLines(new File(StorageDirs.listDir, "audio.txt").toPath()).size());
    }

    /** Runs the export of two pictures and a song, none of them on the device, the song songMillis long. */
    private static ProgressActivity export(long songMillis) {
        MyApplication app = MyApplication.instance;
        ImageData image = new ImageData();
        image.imagePath = new File(app.getCacheDir(), "gone.jpg").getPath();
        app.selectedImages.add(image);
        // The same missing picture is added twice, giving two inputs.
        app.selectedImages.add(image);
        MyApplication.resultChannel.post(new TimedValue(new File(app.getCacheDir(), "gone.mp3").getPath(), songMillis));
        PathProvider.framePattern = app.getFilesDir() + "/Theme_Zip/theme1/d%d.png";
        MultiImageActivity.bitmap_story = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class).setup().get();

        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Calling onHandleIntent directly runs the job on this thread, so it has ended when the
        // call returns.
        Robolectric.buildIntentService(CreateVideoService.class, job).create().get().onHandleIntent(job);
        // Runs what the job left queued on the main looper before the tests look at the toast and
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return progress;
    }

    @Test
    public void theProgressScreenStartsTheJobWithoutTheSharedBitmap() {
        // With no shared bitmap, the progress screen must still start CreateVideoService.
        MultiImageActivity.bitmap_story = null;
        Robolectric.buildActivity(ProgressActivity.class).setup();
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CreateVideoService.class.getName(), job.getComponent().getClassName());
    }
}
