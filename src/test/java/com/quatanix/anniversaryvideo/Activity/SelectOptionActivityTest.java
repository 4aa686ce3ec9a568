package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectOptionActivityTest {

    @Test
    public void aPickedVideoOpensTheVideoEditorWithItsPath() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOptionActivity.class);
        SelectOptionActivity activity = Robolectric.buildActivity(SelectOptionActivity.class, intent).setup().get();

        activity.findViewById(R.id.option_video).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        File video = new File(activity.getCacheDir(), "picked.mp4");
        video.createNewFile();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        Intent next = shadow.getNextStartedActivity();
        assertEquals(VideoEffectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra("path"));
    }

    @Test
    public void theSlideshowOptionOpensTheGallery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOptionActivity.class);
        SelectOptionActivity activity = Robolectric.buildActivity(SelectOptionActivity.class, intent).setup().get();

        activity.findViewById(R.id.option_slideshow).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
    }
}
