/*
 * Switches the end-title screen between three panels by mode: mode 0 shows the given list, mode 1
 * opens TextStickerActivity for a result, and any other mode shows the sticker picker with a new
 * PathAdapter. Every mode ignores the click while the progress bar is visible, as it is during the
 * title save in EndTitleClickListener, so panels do not change mid-save.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Activity.EndTitleActivity;
import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;

import app.cache.MultiModeCallback;
import app.callback.PathAdapter;

public final class EndTitleMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final EndTitleActivity activity;
    public final RecyclerView list;

    public EndTitleMenuClickListener(EndTitleActivity endTitleActivity, RecyclerView recyclerView, int i) {
        this.mode = i;
        this.activity = endTitleActivity;
        this.list = recyclerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EndTitleActivity endTitleActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (endTitleActivity.progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                this.list.setVisibility(View.VISIBLE);
                endTitleActivity.toolbarLayout.setVisibility(View.GONE);
                endTitleActivity.stickerRecycler.setVisibility(View.GONE);
                break;
            case 1:
                if (endTitleActivity.progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The result comes back to the activity's onActivityResult under request code
                // 5555, which that handler must match.
                endTitleActivity.startActivityForResult(new Intent(endTitleActivity, TextStickerActivity.class), 5555);
                this.list.setVisibility(View.GONE);
                endTitleActivity.toolbarLayout.setVisibility(View.GONE);
                endTitleActivity.stickerRecycler.setVisibility(View.GONE);
                break;
            default:
                if (endTitleActivity.progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The list and the sticker picker are never shown together; each mode sets both.
                this.list.setVisibility(View.GONE);
                endTitleActivity.stickerRecycler.setVisibility(View.VISIBLE);
                endTitleActivity.toolbarLayout.setVisibility(View.VISIBLE);
                // A new adapter is built from imagePaths on every click, so the picker reflects
                // that list at click time.
                endTitleActivity.pathAdapter = new PathAdapter(endTitleActivity.imagePaths);
                endTitleActivity.stickerRecycler.setAdapter(endTitleActivity.pathAdapter);
                // The listener is set after setAdapter but before any item can be tapped, since
                // taps only arrive after this click returns.
                endTitleActivity.pathAdapter.listener = new MultiModeCallback(endTitleActivity, 9);
                break;
        }
    }
}
