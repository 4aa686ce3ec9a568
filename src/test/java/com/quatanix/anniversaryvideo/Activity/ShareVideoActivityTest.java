/*
 * Checks that the share screen's home button starts MainActivity and finishes the share screen
 * when that screen was opened with only an export's file path.
 */
package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {

    @Test
    public void homeAfterAnExportGoesBackToTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class);
        // Only the "filepath" extra is set, as in the intent the export step hands to the share
        // screen.
        intent.putExtra("filepath", new File(StorageDirs.appDir, "out.mp4").getAbsolutePath());
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();

        activity.findViewById(R.id.home_button).performClick();

        // Robolectric records started activities instead of launching them, so the next recorded
        // one shows where home led.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
