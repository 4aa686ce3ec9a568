/*
 * Handles the gallery's back and next buttons, picking the action by the mode given at
 * construction. Back closes the activity when the image grid is showing, and otherwise puts the
 * title back to "Gallery" and shows the grid. Next accepts 2 to 50 paths in
 * MyApplication.selectedImagePaths and posts a GalleryTask 50 ms later, mode 2 when opened from
 * the editor and mode 0 otherwise; any other count shows a toast and restores the empty view.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.MyApplication;

// 0 = back: close, or return to the gallery grid
// 1 = next: check the selection count and process the images
public final class GalleryClickListener implements View.OnClickListener {

    public final GalleryActivity activity;
    public final int mode;

    public GalleryClickListener(GalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0:

                if (activity.imageGrid.getVisibility() == View.VISIBLE) {
                    activity.finish();
                    return;
                }

                activity.titleText.setText("Gallery");
                activity.imageGrid.setVisibility(View.VISIBLE);

                return;

            default:

                activity.progressBar.setVisibility(View.VISIBLE);
                activity.app.isSelecting = false;
                activity.emptyText.setVisibility(View.GONE);

                String message = "Max 50 Images";

                // The message starts as the upper-limit text and only changes for too few images,
                // e.g. 1 image gives the minimum message while 51 keeps "Max 50 Images".
                if (MyApplication.selectedImagePaths.size() < 2) {
                    message = "Please Add atleast 2 Images";
                }

                if (MyApplication.selectedImagePaths.size() >= 2
                        && MyApplication.selectedImagePaths.size() <= 50) {

                    if (activity.fromEditor) {

                        // The task is posted before finish, and the activity returns RESULT_OK
                        // (-1) with its own intent to the caller.
                        new Handler().postDelayed(
                                new GalleryTask(activity, 2),
                                50L);

                        activity.setResult(-1, activity.getIntent());
                        activity.finish();

                        return;
                    }

                    new Handler().postDelayed(
                            new GalleryTask(activity, 0),
                            50L);

                    return;
                }

                Toast.makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT).show();

                // This undoes the progress shown at the start so the screen is back in its empty
                // state.
                activity.progressBar.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);

                return;
        }
    }
}
