/*
 * Handles a click on one theme entry. It hides every marker view in the shared images list,
 * records the path at this position as MyApplication.selectedTheme, and shows this entry's own
 * marker. It then applies the theme on the activity and restarts playback.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageSelectListener implements View.OnClickListener {
    public final MultiImageActivity activity;
    public final ArrayList images;
    public final ArrayList paths;
    public final int position;
    public final ImageView imageView;

    public ImageSelectListener(MultiImageActivity activity, ArrayList images, ArrayList paths, int position, ImageView imageView) {
        this.activity = activity;
        this.images = images;
        this.paths = paths;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Hiding all markers first leaves only this entry's marker visible after the click.
        Iterator it = this.images.iterator();
        while (it.hasNext()) {
            ((ImageView) it.next()).setVisibility(View.GONE);
        }
        // position must be a valid index into paths, and the cast expects String elements.
        MyApplication.selectedTheme = (String) this.paths.get(this.position);
        this.imageView.setVisibility(View.VISIBLE);
        MultiImageActivity multiImageActivity = this.activity;
        if (multiImageActivity.playbackFlag) {
            multiImageActivity.playbackFlag = false;
        }
        // playbackFlag is cleared before applyTheme and play run, so both see it as false.
        multiImageActivity.applyTheme(this.position);
        multiImageActivity.playbackController.play();
    }
}
