/*
 * Runs HomeActivity against a local BackendServer serving BackendServer.FILES and a template
 * directory that each test fills first, waiting with Host.until for work on other threads. A pack
 * whose folder already exists is expected to be left out: with Hearts present one pack is offered,
 * and with Hearts and Roses none. The tests cover downloading a tapped pack, the empty state, a
 * failed list request, a list that is not JSON and a download that breaks off.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.model.TextTriple2;
import app.util.PathProvider;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackendServer server;
    private File templates;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server; a test that stops it early or swaps it keeps server
        // pointing at the one tearDown must stop.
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
        // The list comes from the server on another thread, so the adapter appears only after the
        // main looper has run the response.
        until(() -> activity.templateAdapter != null);
        assertEquals(1, activity.templateAdapter.getItemCount());
        assertFalse(activity.progressDialog.isShowing());

        // Layout is forced so the recycler has child views to click.
        Host.layout(activity);
        // Tapping the pack opens a dialog, and its unlock button starts the download.
        activity.projectRecycler.getChildAt(0).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(com.quatanix.anniversaryvideo.R.id.popup_unlock).performClick();

        // Finishing marks the end. By then the label must read 100%, the result must be RESULT_OK
        // with the pack name under "result", and d1.png must be unpacked into the pack's folder.
        until(activity::isFinishing);
        assertEquals("Download Effect...(100%)", activity.templateAdapter.progressLabel.getText().toString());
        assertEquals(View.VISIBLE, ((View) activity.templateAdapter.progressLabel.getParent()).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Roses", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(new File(templates, "Roses/d1.png").isFile());
    }

    @Test
    public void noPackLeftToDownloadShowsTheEmptyState() throws Exception {
        new File(templates, "Hearts").mkdirs();
        new File(templates, "Roses").mkdirs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With nothing left to offer, the wait dialog closes, the toolbar shows and the recycler
        // is gone.
        until(() -> !activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.toolBar.getVisibility());
        assertEquals(View.GONE, activity.projectRecycler.getVisibility());
    }

    @Test
    public void aFailedRequestClosesTheWaitDialog() throws Exception {
        // Stopping the server before the screen starts makes the list request fail. The wait
        // dialog is the latest dialog right after setup, and it then closes with no adapter built.
        server.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(activity.progressDialog, ShadowDialog.getLatestDialog());
        until(() -> !activity.progressDialog.isShowing());
        assertEquals(null, activity.templateAdapter);
    }

    @Test
    public void aDownloadThatBreaksOffIsNeitherUnpackedNorReturned() throws Exception {
        new File(templates, "Hearts").mkdirs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Once the list has arrived, the only item's type is pointed at Host.brokenDownload, so
        // the tap downloads from a transfer that ends early.
        until(() -> activity.templateAdapter != null);
        ((TextTriple2) activity.templateAdapter.items.get(0)).type = Host.brokenDownload();

        Host.layout(activity);
        activity.projectRecycler.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.quatanix.anniversaryvideo.R.id.popup_unlock).performClick();

        // The loop waits for either outcome, so a wrong finish fails the next assertion instead of
        // timing out. The broken download must show a toast, close the adapter's dialog and leave
        // no Roses folder.
        until(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertFalse(activity.templateAdapter.progressDialog.isShowing());
        assertFalse(new File(templates, "Roses").exists());
    }

    @Test
    public void aListThatIsNotJsonClosesTheWaitDialog() throws Exception {
        server.stop();
        // server is reassigned so tearDown stops the new text backend; the old one was stopped
        // just above.
        server = Host.textBackend("templates");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        until(() -> !activity.progressDialog.isShowing());
        // A body that is not JSON must end like a failed request: dialog closed and adapter null.
        assertEquals(null, activity.templateAdapter);
    }
}
