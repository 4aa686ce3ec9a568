/*
 * Runnable whose kind chooses one of four actions, and the type of target must match that kind or
 * the cast throws ClassCastException. Kind 0 takes a VideoEditorListener: it clears the
 * .lastvideos folder and shows an ad through a MultiModeCallback. Kind 1 takes a
 * VideoEditCallback: it dismisses progress, reapplies the current theme, reloads and restarts the
 * preview, and restores the preview bitmap. Kind 2 opens StickerListActivity for a result. Any
 * other kind restarts image creation on the SelectableImageAdapter owning a ClickDispatcher.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quatanix.anniversaryvideo.Activity.StickerListActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;

import java.io.File;

import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;
import app.callback.SelectableImageAdapter;
import app.slideshow.StorageDirs;
import app.ui.callbacks.ClickDispatcher;

public final class EditorTask implements Runnable {
    public final Object target;
    public final int kind;

    public EditorTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                File file = new File(StorageDirs.appDir, ".lastvideos");
                // A folder that cannot be listed is skipped.
                if (file.exists() && file.listFiles() != null) {
                    for (File delete : file.listFiles()) {
                        delete.delete();
                    }
                }
                // MultiModeCallback receives this task with code 24 when the ad flow finishes.
                AdManager.getInstance().show(((VideoEditorListener) this.target).activity, new MultiModeCallback(this, 24));
                return;
            case 1:
                VideoEditCallback editor = (VideoEditCallback) this.target;
                editor.activity.progressDialog.dismiss();
                editor.activity.selectTheme(editor.activity.currentTheme);
                editor.activity.videoView.setVideoPath(editor.activity.tempVideoPath);
                editor.activity.playbackRunnable.start();
                VideoEffectActivity activity = editor.activity;
                Bitmap bitmap = activity.previewBitmap;
                // With no saved preview bitmap, the preview image is left unchanged.
                if (bitmap != null) {
                    activity.setPreviewBitmap(bitmap);
                    return;
                }
                return;
            case 2:
                VideoEffectClickListener listener = (VideoEffectClickListener) this.target;
                // The result comes back to the activity's onActivityResult under request code 444.
                listener.activity.startActivityForResult(new Intent(listener.activity, StickerListActivity.class), 444);
                return;
            default:
                ((SelectableImageAdapter) ((ClickDispatcher) this.target).owner).activity.restartImageCreation();
                return;
        }
    }
}
