package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class VideoEffectActivityTest {

    @Test
    public void fitsThePickedVideoThenExportsItToTheShareScreen() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10:duration=2", "-f", "lavfi", "-i", "sine=duration=2",
                "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        MyApplication.videoWidth = 240;
        MyApplication.videoHeight = 240;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEffectActivity.class).putExtra("path", video.getAbsolutePath());
        VideoEffectActivity activity = Robolectric.buildActivity(VideoEffectActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 60000;
        while (activity.exportDialog == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("240x240", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", activity.tempVideoPath));
        assertTrue(activity.themeItems.size() > 1);

        activity.findViewById(R.id.btnSelectAiFrames).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), next.getComponent().getClassName());
        File exported = new File(next.getStringExtra("filepath"));
        assertTrue(exported.getAbsolutePath(), exported.length() > 0);
        assertEquals("240x240", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", exported.getAbsolutePath()));
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
        }
        assertEquals(output.toString(), 0, process.waitFor());
        return output.toString().trim().replaceAll("(?s).*\n", "");
    }
}
