/*
 * Handles the toolbar of PhotoEditActivity, with action choosing the job. The jobs are: close,
 * post delayed work after a Wi-Fi check, prepare a save, hide the menu, open text stickers, show
 * crop tools, or show a path list. Delayed work goes to DispatchRunnable with code 19 or 20, built
 * with this listener.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZUtils;

import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;

import app.callback.PathAdapter;
import app.cache.MultiModeCallback;
import app.slideshow.Registry;
import app.sticker.ViewEntry;
import app.anim.DispatchRunnable;

public final class PhotoEditClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoEditActivity activity;

    public PhotoEditClickListener(PhotoEditActivity photoEditActivity, int i) {
        this.action = i;
        this.activity = photoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoEditActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Only when JZUtils.isWifiConnected passes is code 19 posted, 500 ms later; 0 in
                // makeText is LENGTH_SHORT.
                if (!JZUtils.isWifiConnected(activity)) {
                    Toast.makeText(activity, "Please check your internet connection..", 0).show();
                    return;
                } else {
                    new Handler().postDelayed(new DispatchRunnable(this, 19), 500);
                    return;
                }
            case 2:
                activity.loadingOverlay.setVisibility(8);
                activity.progressBar.setVisibility(View.VISIBLE);
                // Sticker handles are hidden before the delayed step so they do not show in its
                // result.
                for (int i = 0; i < Registry.registry.size(); i++) {
                    ((ViewEntry) Registry.registry.get(i)).view.hideControls();
                }
                // new Handler() binds to the calling thread's looper; code 20 runs there 50 ms
                // later, after the progress bar is shown.
                new Handler().postDelayed(new DispatchRunnable(this, 20), 50);
                return;
            case 3:
                activity.menuPanel.setVisibility(8);
                return;
            case 4:
                String currentFolder = PhotoEditActivity.currentFolder;
                activity.hidePanels();
                // The text sticker result returns to the activity under request code 5555.
                activity.startActivityForResult(new Intent(activity, TextStickerActivity.class), 5555);
                return;
            case 5:
                String currentFolder2 = PhotoEditActivity.currentFolder;
                activity.hidePanels();
                activity.cropButton.setVisibility(View.VISIBLE);
                activity.toolLayout.setVisibility(View.VISIBLE);
                return;
            default:
                String currentFolder3 = PhotoEditActivity.currentFolder;
                activity.hidePanels();
                activity.cropButton.setVisibility(View.VISIBLE);
                activity.ratioRecycler.setVisibility(View.VISIBLE);
                activity.menuPanel.setVisibility(View.VISIBLE);
                // A new PathAdapter over imagePaths replaces the previous one on every click, and
                // its selections reach the activity through MultiModeCallback code 15.
                activity.pathAdapter = new PathAdapter(activity.imagePaths);
                activity.ratioRecycler.setAdapter(activity.pathAdapter);
                activity.pathAdapter.listener = new MultiModeCallback(activity, 15);
                return;
        }
    }
}
