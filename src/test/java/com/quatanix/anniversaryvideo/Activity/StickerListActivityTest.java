/*
 * Drives the sticker-pack list against a local backend and the app's sticker folder. A fresh
 * BackendServer for each test serves the pack list and the pack files, and packs already present
 * as folders under the sticker directory are not offered. Each test builds the activity and waits
 * with Host.until for work that ends after setup. It then checks the dialogs, the visible views,
 * the activity's result and the files written.
 */
package com.quatanix.anniversaryvideo.Activity;

import static com.quatanix.anniversaryvideo.Activity.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quatanix.anniversaryvideo.R;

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

import app.model.TextTriple;

import app.util.PathProvider;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StickerListActivityTest {
    private BackendServer server;
    private File stickers;

    @Before
    public void setUp() throws Exception {
        // Stopped in tearDown, so each test starts on a fresh server; a test that needs other
        // answers stops this one and starts its own.
        server = BackendServer.start(BackendServer.FILES);
        stickers = new File(PathProvider.getStickerDir(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTappedPackDownloadsAfterItsAdAndReturnsItsName() throws Exception {
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        // Waits for the adapter before counting rows, since the list may arrive after setup
        // returns.
        until(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getItemCount());

        // Without a layout pass the RecyclerView has no child views, so getChildAt(1) would give
        // null.
        Host.layout(activity);
        activity.recyclerView.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_unlock).performClick();

        // The activity finishes after the pack is fetched; by then the label must read 100% and
        // its parent must be visible.
        until(activity::isFinishing);
        assertEquals("Downloading Pack...(100%)", activity.adapter.progressLabel.getText().toString());
        assertEquals(View.VISIBLE, ((View) activity.adapter.progressLabel.getParent()).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Flowers", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(new File(stickers, "Flowers/thumb.png").isFile());
    }

    @Test
    public void noPackLeftToDownloadShowsTheEmptyState() throws Exception {
        // With both offered packs, Balloons and Flowers, already on disk, nothing is left to list.
        new File(stickers, "Balloons").mkdirs();
        new File(stickers, "Flowers").mkdirs();
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        until(() -> !activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.container.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void aDownloadThatBreaksOffIsNeitherUnpackedNorReturned() throws Exception {
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        until(() -> activity.adapter != null);
        ((TextTriple) activity.adapter.items.get(1)).type = Host.brokenDownload();

        // Row 1 now carries Host.brokenDownload(), so the same taps start a download that breaks
        // off.
        Host.layout(activity);
        activity.recyclerView.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_unlock).performClick();

        // Waits for either outcome, so an activity that wrongly finishes also ends the wait
        // instead of it waiting for a toast.
        until(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertFalse(activity.adapter.progressDialog.isShowing());
        assertFalse(new File(stickers, "Flowers").exists());
    }

    @Test
    public void aListThatIsNotJsonClosesTheWaitDialog() throws Exception {
        // The backend is replaced by one whose stickers answer is plain text, so parsing the list
        // fails.
        server.stop();
        server = Host.textBackend("stickers");
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        until(() -> !activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.container.getVisibility());
    }
}
