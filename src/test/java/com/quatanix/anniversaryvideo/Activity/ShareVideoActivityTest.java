package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {

    @Test
    public void shareSendsTheVideoFileToAChosenApp() throws Exception {
        File video = new File(StorageDirs.appDir, "shared.mp4");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class);
        intent.putExtra("filepath", video.getAbsolutePath());
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();

        activity.findViewById(R.id.share_button).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(3, in.readAllBytes().length);
        }
    }

    @Test
    public void homeAfterAnExportGoesBackToTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class);
        intent.putExtra("filepath", new File(StorageDirs.appDir, "out.mp4").getAbsolutePath());
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();

        activity.findViewById(R.id.home_button).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
