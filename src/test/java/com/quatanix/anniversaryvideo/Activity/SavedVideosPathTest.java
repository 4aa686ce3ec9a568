/*
 * Walks one saved video from the main hub through the saved list to the share screen and back,
 * checking each hand-off through the intent that Host.nextStarted returns. A video file is written
 * into the saved folder first, so the list has exactly one row to tap. The share step reads the
 * sent stream back to check that it carries the whole file. The closing steps check that backing
 * out finishes each screen without starting another.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.nextStarted;
import static com.quatanix.anniversaryvideo.Activity.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;

/** The saved videos: from the main hub to the list, one video on the share screen, and back. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosPathTest {

    @Test
    public void aSavedVideoIsShownSharedAndLeftForTheMainHub() throws Exception {
        // The file goes under dcimDir in the saved folder, and its name starts with the prefix
        // that the row label is checked for below.
        File video = TestMedia.video(new File(StorageDirs.dcimDir, "AnniversaryPhotoEffectVideoMaker/AnniversaryPhotoEffect20240101_120000.mp4"), 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Permissions are granted before the click so that the hub acts on it with them held.
        shadowOf(main.getApplication()).grantPermissions(main.permissions);
        main.findViewById(R.id.multiple_option_container).performClick();
        SavedVideoActivity saved = start(SavedVideoActivity.class, nextStarted());

        RecyclerView list = saved.findViewById(R.id.video_list);
        Host.layout(saved);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.thumb_label)).getText().toString().startsWith("AnniversaryPhotoEffect"));
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Notifying the adapter leaves every row's adapter position unknown until the next layout,
        // so this first tap exercises the guard against taps in that state.
        list.getAdapter().notifyDataSetChanged();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNull("a tap while the row's position is unknown opens nothing", nextStarted());
        Host.layout(saved);
        // The second gesture is moved a second later so that it is not taken as part of the first.
        now += 1000;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap posted, so the share screen's intent is waiting to be read.
        Host.idle(0);

        ShareVideoActivity share = start(ShareVideoActivity.class, nextStarted());
        assertEquals(video.getAbsolutePath(), shadowOf((VideoView) share.findViewById(R.id.video_view)).getVideoPath());
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        // The stream URI is opened through the share screen's content resolver, and its byte count
        // must equal the file's length, so the whole video is shared.
        try (InputStream in = share.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(video.length(), in.readAllBytes().length);
        }

        share.findViewById(R.id.home_button).performClick();
        assertTrue(share.isFinishing());
        saved.findViewById(R.id.back_button).performClick();
        assertTrue(saved.isFinishing());
        // The hub stays open and nothing new starts. When the share screen is opened from the
        // saved list, home only finishes it, unlike the export case in ShareVideoActivityTest.
        assertFalse(main.isFinishing());
        assertNull(nextStarted());
    }
}
