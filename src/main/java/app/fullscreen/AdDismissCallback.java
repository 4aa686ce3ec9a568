/*
 * Reads the pack picked in PackListAdapter and derives a zip path in the app cache from its name.
 * It then resets the adapter's progress dialog and starts a DownloadTask that writes its progress
 * into the dialog's label.
 */
package app.fullscreen;

import android.view.View;

import java.io.File;

import advertising.FullScreenContentCallback;
import app.callback.DownloadTask;
import app.callback.PackListAdapter;
import app.model.TextTriple;
import app.model.TextTriple2;

import com.quatanix.anniversaryvideo.R;

/**
 * Once the ad of a premium pack closes, downloads the chosen pack: mode 1 a sticker pack, any other
 * mode an effect pack.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final PackListAdapter adapter;
    public final int mode;

    public AdDismissCallback(PackListAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        String name;
        String url;
        // Mode 1 takes the item at selectedIndex from items, and other modes take selectedItem
        // directly. Both use value as the pack name and type as the download URL.
        if (mode == 1) {
            TextTriple item = (TextTriple) adapter.items.get(adapter.selectedIndex);
            name = item.value;
            url = item.type;
        } else {
            TextTriple2 item = (TextTriple2) adapter.selectedItem;
            name = item.value;
            url = item.type;
        }
        // The zip is named after the pack, so a pack named Love gives Love.zip inside
        // getCacheDir().
        String zipPath = new File(adapter.activity.getCacheDir(), name + ".zip").getAbsolutePath();
        // The dialog shows its progress area again, whose text the download writes.
        adapter.progressDialog.findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        adapter.progressDialog.findViewById(R.id.retry).setVisibility(View.GONE);
        // The label is also stored on the adapter, so code holding the adapter reaches the same
        // view that the task writes to.
        adapter.progressLabel = adapter.progressDialog.findViewById(R.id.txtProgress);
        // The task's last argument inverts the mode test: 0 for sticker packs and 1 for effect
        // packs.
        new DownloadTask(adapter, url, zipPath, adapter.progressLabel, adapter.progressDialog, mode == 1 ? 0 : 1).execute();
    }
}
