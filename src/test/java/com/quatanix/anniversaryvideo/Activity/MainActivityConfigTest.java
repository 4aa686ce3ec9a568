package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quatanix.anniversaryvideo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import app.ads.internal.AdManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityConfigTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        MainActivity.selectedMedia.clear();
        server = BackendServer.start(BackendServer.FILES);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePromotedAppsRowFillsFromTheConfig() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutlod).getVisibility());
        assertEquals("placeholder-banner", AdManager.bannerId);
    }

    @Test
    public void aConfigRequestThatTimesOutHidesTheRow() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("app.backend", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.layoutlod).setVisibility(View.VISIBLE);
            waitFor(() -> activity.findViewById(R.id.layoutlod).getVisibility() == View.GONE);
            assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
