/*
 * Switches the title screen between three panels: the RecyclerView passed in, sampSheetView and
 * frameSheetList. Each listener is fixed to one mode when built. Every click first checks
 * activity.progressBar, then shows or hides the panels and, by mode, launches the text sticker
 * editor or rebuilds the folder adapter. All the state it changes lives in fields of the
 * StartTitleActivity it was given.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.PathAdapter;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;

// 0 = show the given list
// 1 = open text sticker editor
// 2 = show the sticker grid
public final class StartTitleMenuClickListener implements View.OnClickListener {

    public final StartTitleActivity activity;
    public final RecyclerView view;
    public final int mode;

    public StartTitleMenuClickListener(StartTitleActivity activity, RecyclerView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    /**
     * No mode does anything while progressBar is visible, so the panels cannot change during a
     * load.
     */
    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0: {

                // Showing the given list hides the other two panels, so this branch leaves just
                // one of the three visible.
                if (activity.progressBar.getVisibility() != View.VISIBLE) {

                    view.setVisibility(View.VISIBLE);
                    activity.sampSheetView.setVisibility(View.GONE);
                    activity.frameSheetList.setVisibility(View.GONE);
                }

                return;
            }

            case 1: {

                if (activity.progressBar.getVisibility() != View.VISIBLE) {

                    // The result of this launch comes back with request code 5555.
                    activity.startActivityForResult(
                            new Intent(activity, TextStickerActivity.class),
                            5555
                    );

                    // All three panels are hidden, so none of them stays on screen while the
                    // editor runs.
                    view.setVisibility(View.GONE);
                    activity.sampSheetView.setVisibility(View.GONE);
                    activity.frameSheetList.setVisibility(View.GONE);
                }

                return;
            }

            // Every mode other than 0 and 1 lands here, not just 2.
            default: {

                if (activity.progressBar.getVisibility() != View.VISIBLE) {

                    // This is the reverse of mode 0: frameSheetList and sampSheetView are shown
                    // and the given list is hidden.
                    view.setVisibility(View.GONE);
                    activity.frameSheetList.setVisibility(View.VISIBLE);

                    activity.sampSheetView.setVisibility(View.VISIBLE);

                    // A new PathAdapter is built on every click. The listener is set after
                    // setAdapter, and StickerCallback turns a chosen path into a sticker.
                    activity.listAdapter = new PathAdapter(activity.folderPaths);

                    // activity.listAdapter is replaced and attached again, so code that reads that
                    // field afterwards gets the adapter built by the latest click.
                    activity.frameSheetList.setAdapter(activity.listAdapter);

                    activity.listAdapter.listener = new StickerCallback(activity);
                }
            }
        }
    }
}
