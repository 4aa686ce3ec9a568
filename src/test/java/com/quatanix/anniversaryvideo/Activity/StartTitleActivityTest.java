package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.util.PathProvider;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTitleActivityTest {
    private BackendServer server;
    private String backendUrl;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(BackendServer.FILES);
        backendUrl = MyApplication.backendUrl;
        MyApplication.backendUrl = server.url();
        MyApplication.titleUrls.clear();
        MyApplication.startTitleList.clear();
        MyApplication.instance.init();
    }

    @After
    public void tearDown() {
        server.stop();
        MyApplication.backendUrl = backendUrl;
        MyApplication.titleUrls.clear();
        MyApplication.startTitleList.clear();
    }

    @Test
    public void aLockedTitleDownloadsAfterItsAdAndShows() throws Exception {
        StartTitleActivity activity = Robolectric.buildActivity(StartTitleActivity.class).setup().get();
        RecyclerView titles = activity.findViewById(R.id.title_list);
        layOut(activity);
        titles.getChildAt(1).findViewById(R.id.main_relative).performClick();
        activity.pendingDialog.findViewById(R.id.popup_unlock).performClick();

        File title = new File(PathProvider.getBasePath(activity) + "titles/title2.png");
        waitFor(() -> activity.dialog != null && !activity.dialog.isShowing());
        assertTrue(title.isFile());
        layOut(activity);
        assertEquals(320, ((BitmapDrawable) activity.fontViewer.getDrawable()).getBitmap().getWidth());
    }

    private static void layOut(StartTitleActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
