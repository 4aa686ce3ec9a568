/*
 * Handles taps on thumbnails in three screens, chosen by mode. In mode 0 a tap on a gallery folder
 * row records the row as selected in GalleryActivity and builds a GalleryGridAdapter for it. It
 * then titles the screen with the folder name and shows the grid. In modes 1 and 2 a tap hides
 * every marker in the given list and shows the tapped one. It also stores the theme name in
 * MyApplication.selectedTheme and makes the activity load that theme and restart playback.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.gallery.FolderListAdapter;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Mode 0 handles a folder row click; modes 1 and 2 pick a theme in SingleImageVideoActivity or
 * VideoEffectActivity. target, extra and view hold different types per mode and are cast by mode.
 */
public final class ThumbClickListener implements View.OnClickListener {

    /**
     * This is fixed at construction and picks both the branch in onClick and how target, extra and
     * view are cast.
     */
    public final int mode;
    public final int position;
    /**
     * In mode 0 this is the FolderListAdapter whose context is the GalleryActivity; in the other
     * modes it is the editor activity.
     */
    public final Object target;
    /**
     * In mode 0 this is the row's ThumbHolder; in the other modes it is the list of selection
     * markers.
     */
    public final Object extra;
    /**
     * In mode 0 this is the folder File; in the other modes it is the marker ImageView to show.
     */
    public final Object view;

    // mode 0
    public ThumbClickListener(FolderListAdapter adapter, int position, ThumbHolder holder, File file) {
        this.mode = 0;
        this.target = adapter;
        this.position = position;
        this.extra = holder;
        this.view = file;
    }

    // modes 1 and 2
    public ThumbClickListener(AppCompatActivity activity, ArrayList<ImageView> imageViews, int position, ImageView selectedView, int mode) {
        // This constructor must not be given mode 0, because case 0 would then cast an activity to
        // FolderListAdapter outside any try and throw ClassCastException.
        this.mode = mode;
        this.target = activity;
        this.extra = imageViews;
        this.position = position;
        this.view = selectedView;
    }

    @Override
    public final void onClick(View v) {
        // This is copied to a local because mode 0 overwrites it with the value read back from
        // selectedIndex, while position keeps the tapped row.
        int clickedPosition = this.position;

        switch (mode) {

            case 0:
                FolderListAdapter adapter = (FolderListAdapter) target;

                try {
                    // If adapter.context is not a GalleryActivity, the cast throws inside this
                    // try, the trace is printed and the click is dropped before any view changes.
                    GalleryActivity activity = (GalleryActivity) adapter.context;

                    // selectedIndex is set before GalleryGridAdapter is built and read back
                    // afterwards, so clickedPosition reflects any change made during construction.
                    activity.selectedIndex = clickedPosition;

                    activity.folderAdapter = new GalleryGridAdapter(
                            (GalleryActivity) adapter.context,
                            clickedPosition
                    );

                    clickedPosition = ((GalleryActivity) adapter.context).selectedIndex;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Once the first block has succeeded, failures in the second block are only
                // logged, and the steps already done stay done.
                ThumbHolder holder = (ThumbHolder) extra;

                try {
                    // The overlay shows only when position equals the selectedIndex that was read
                    // back.
                    if (position == clickedPosition) {
                        // Example: if row 3 is tapped and selectedIndex is still 3 after
                        // construction, this row's overlay is shown; if construction changed it to
                        // 0, the overlay is hidden.
                        holder.overlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.overlay.setVisibility(View.GONE);
                    }

                    ((GalleryActivity) adapter.context)
                            .titleText.setText(((File) view).getName());

                    ((GalleryActivity) adapter.context)
                            .folderGrid.setAdapter(((GalleryActivity) adapter.context).folderAdapter);

                    ((GalleryActivity) adapter.context)
                            .folderGrid.setVisibility(View.VISIBLE);

                    ((GalleryActivity) adapter.context)
                            .findViewById(R.id.folder_hint)
                            .setVisibility(View.GONE);

                    // This lets the other rows rebind after the selection changes.
                    adapter.notifyDataSetChanged();

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                return;

            case 1:
                ArrayList<ImageView> images = (ArrayList<ImageView>) extra;

                // All markers are hidden first, so only the clicked one ends up visible.
                for (ImageView imageView : images) {
                    imageView.setVisibility(View.GONE);
                }

                // If themeNames has no entry at this position, the get below throws after all the
                // markers have already been hidden.
                SingleImageVideoActivity imageActivity =
                        (SingleImageVideoActivity) target;

                // selectedTheme is set before loadTheme runs, and then playback restarts.
                MyApplication.selectedTheme = (String) imageActivity.themeNames.get(clickedPosition);

                ((ImageView) view).setVisibility(View.VISIBLE);

                imageActivity.loadTheme(clickedPosition);
                // Playback is restarted after loadTheme, so it starts with the theme just loaded.
                imageActivity.playbackController.restart();

                return;

            // Every mode other than 0 and 1 takes this branch, using VideoEffectActivity, its
            // frameNames list and selectTheme.
            default:
                ArrayList<ImageView> quickImages = (ArrayList<ImageView>) extra;

                for (ImageView imageView : quickImages) {
                    imageView.setVisibility(View.GONE);
                }

                VideoEffectActivity videoActivity =
                        (VideoEffectActivity) target;

                // As in mode 1, selectedTheme is set before selectTheme, and then playback
                // restarts.
                MyApplication.selectedTheme = (String) videoActivity.frameNames.get(clickedPosition);

                ((ImageView) view).setVisibility(View.VISIBLE);

                videoActivity.selectTheme(clickedPosition);
                videoActivity.playbackRunnable.restart();
        }
    }
}
