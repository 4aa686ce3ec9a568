/*
 * Loads the image at a stored file path into the crop activity's crop view when clicked. It wraps
 * this listener in a MultiModeCallback with mode 13, sets the view's D and C fields to zero, and
 * submits a CropTask for the file Uri through the view's P field.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.quatanix.anniversaryvideo.Activity.ImageCropActivity;
import com.isseiaoki.simplecropview.CropImageView;

import app.cache.MultiModeCallback;
import app.crop.CropTask;

import java.io.File;

/**
 * Keeps the activity, path, position and single-mode flag in public fields, so the callback that
 * receives this listener in onClick can read them.
 */
public final class CropClickListener implements View.OnClickListener {
    public final ImageCropActivity activity;
    public final String path;
    public final int selectedPos;
    public final boolean isFromSingle;

    public CropClickListener(ImageCropActivity activity, String path, int selectedPos, boolean isFromSingle) {
        this.activity = activity;
        this.path = path;
        this.selectedPos = selectedPos;
        this.isFromSingle = isFromSingle;
    }

    @Override
    public final void onClick(View v) {
        CropImageView cropImageView = this.activity.cropView;
        // Uri.fromFile only wraps the path; whether the file exists is not checked here, so that
        // only matters once the task loads it.
        Uri uri = Uri.fromFile(new File(this.path));
        MultiModeCallback callback = new MultiModeCallback(this, 13);
        // D and C are set before the task is built, so the task sees them as zero.
        cropImageView.D = 0;
        cropImageView.C = 0;
        CropTask task = new CropTask(cropImageView, uri, callback, 16, false);
        cropImageView.P.submit(task);
    }
}
