package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedVideoActivityTest {

    @Test
    public void listsTheSavedVideoAndATapOpensItOnTheShareScreen() throws Exception {
        File folder = new File(StorageDirs.dcimDir, "AnniversaryPhotoEffectVideoMaker");
        folder.mkdirs();
        File video = new File(folder, "AnniversaryPhotoEffect20240101_120000.mp4");
        video.createNewFile();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedVideoActivity.class);
        SavedVideoActivity activity = Robolectric.buildActivity(SavedVideoActivity.class, intent).setup().get();
        assertEquals(1, activity.videoFiles.size());
        assertEquals(video.getAbsolutePath(), activity.videoFiles.get(0).second);

        RecyclerView list = activity.findViewById(R.id.video_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra("filepath"));
        assertTrue(next.getBooleanExtra("backpressed", false));
    }
}
