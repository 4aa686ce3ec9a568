package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;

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
        until(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutlod).getVisibility());
        assertEquals("placeholder-banner", AdManager.bannerId);
    }

    @Test
    public void aConfigRequestThatTimesOutHidesTheRow() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("app.backend", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.layoutlod).setVisibility(View.VISIBLE);
            until(() -> activity.findViewById(R.id.layoutlod).getVisibility() == View.GONE);
            assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        }
    }
}
