package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.util.PathProvider;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackendServer server;
    private File templates;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(BackendServer.FILES);
        templates = new File(PathProvider.getTemplateDir(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTappedPackDownloadsAfterItsAdAndReturnsItsName() throws Exception {
        new File(templates, "Hearts").mkdirs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> activity.templateAdapter != null);
        assertEquals(1, activity.templateAdapter.getItemCount());
        assertFalse(activity.progressDialog.isShowing());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        activity.projectRecycler.getChildAt(0).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(com.quatanix.anniversaryvideo.R.id.popup_unlock).performClick();

        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Roses", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(new File(templates, "Roses/d1.png").isFile());
    }

    @Test
    public void noPackLeftToDownloadShowsTheEmptyState() throws Exception {
        new File(templates, "Hearts").mkdirs();
        new File(templates, "Roses").mkdirs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.toolBar.getVisibility());
        assertEquals(View.GONE, activity.projectRecycler.getVisibility());
    }

    @Test
    public void aFailedRequestClosesTheWaitDialog() throws Exception {
        server.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(activity.progressDialog, ShadowDialog.getLatestDialog());
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(null, activity.templateAdapter);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
