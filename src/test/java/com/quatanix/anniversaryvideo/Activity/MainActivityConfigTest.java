/*
 * Checks how the main screen fills its promoted-apps row from a backend config. Before each test a
 * local BackendServer starts serving BackendServer.FILES, and after each test it is stopped. The
 * first test waits for two rows, checks the loading layout and the banner id, and follows a row
 * click through its dialog to a market VIEW intent. The second test points the app.backend system
 * property at a loopback socket that never answers, so the request times out and the row must end
 * up hidden and empty.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.layout;
import static com.quatanix.anniversaryvideo.Activity.Host.nextStarted;
import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.ads.internal.AdManager;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityConfigTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // selectedMedia is static and outlives each activity, so it is emptied before every test.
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
        // Two rows is the count the test expects once the served config has been applied.
        until(() -> activity.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutlod).getVisibility());
        assertEquals("placeholder-banner", AdManager.bannerId);

        // Rows must be laid out before getChildAt(0) returns a clickable child.
        layout(activity);
        activity.recyclerView.getChildAt(0).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("Cards for birthdays", ((TextView) more.findViewById(R.id.extra)).getText().toString());
        more.findViewById(R.id.okButton).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.example.birthdaycards", link.getDataString());
    }

    @Test
    public void aConfigRequestThatTimesOutHidesTheRow() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 1 is enough because nothing
        // ever accepts or replies.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("app.backend", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The layout is forced visible first, so reaching GONE can only come from the failed
            // request and not from its starting state.
            activity.findViewById(R.id.layoutlod).setVisibility(View.VISIBLE);
            until(() -> activity.findViewById(R.id.layoutlod).getVisibility() == View.GONE);
            assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        }
    }
}
