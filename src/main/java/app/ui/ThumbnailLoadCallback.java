/*
 * A Glide request listener that sets a title row's marker views once its thumbnail is ready,
 * depending on whether that title already exists under the app's titles folder. Mode 0 works with
 * an EndTitleAdapter row and MyApplication.titleUrls, and any other mode with a StartTitleAdapter
 * row and startTitleList. The adapter and holder casts must match the mode. Position 0 always has
 * both marker views hidden.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.quatanix.anniversaryvideo.MyApplication;

import androidx.recyclerview.widget.RecyclerView;
import app.util.PathProvider;

import java.io.File;

public final class ThumbnailLoadCallback implements RequestListener<Drawable> {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public ThumbnailLoadCallback(RecyclerView.Adapter itemAdapter, int i, RecyclerView.ViewHolder viewHolder, int i2) {
        this.mode = i2;
        this.adapter = itemAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onDrawableLoaded(resource);
        // Returning false lets Glide still set the drawable on its target; this listener only adds
        // the visibility changes.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure nothing changes and Glide handles the error in its usual way.
        return false;
    }

    public final void onDrawableLoaded(Object obj) {
        int i = this.mode;
        Drawable drawable = (Drawable) obj;
        switch (i) {
            case 0:
                TitleItemViewHolder titleItemViewHolder = (TitleItemViewHolder) this.holder;
                int i2 = this.position;
                // Position 0 skips the file check entirely.
                if (i2 > 0) {
                    // The name keeps its leading slash, so x/y/t3.png gives /t3.png; the doubled
                    // slash after titles/ is collapsed by java.io.File.
                    String strSubstring = ((String) MyApplication.titleUrls.get(i2)).substring(((String) MyApplication.titleUrls.get(this.position)).lastIndexOf("/"));
                    titleItemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                    // An existing file hides both overlay and statusIcon; a missing file shows
                    // both.
                    if (new File(PathProvider.storageRoot(((EndTitleAdapter) this.adapter).activity) + "titles/" + strSubstring).exists()) {
                        titleItemViewHolder.overlay.setVisibility(View.GONE);
                        titleItemViewHolder.statusIcon.setVisibility(View.GONE);
                    } else {
                        titleItemViewHolder.overlay.setVisibility(View.VISIBLE);
                        titleItemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleItemViewHolder.overlay.setVisibility(View.GONE);
                    titleItemViewHolder.statusIcon.setVisibility(View.GONE);
                }
                break;
            default:
                GridViewHolder gridViewHolder = (GridViewHolder) this.holder;
                int i3 = this.position;
                if (i3 > 0) {
                    String strSubstring2 = ((String) MyApplication.startTitleList.get(i3)).substring(((String) MyApplication.startTitleList.get(this.position)).lastIndexOf("/"));
                    // In this mode, the view named thumbnail takes the role that statusIcon has in
                    // mode 0, paired with selectionOverlay.
                    gridViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    if (new File(PathProvider.storageRoot(((StartTitleAdapter) this.adapter).activity) + "titles/" + strSubstring2).exists()) {
                        gridViewHolder.selectionOverlay.setVisibility(View.GONE);
                        gridViewHolder.thumbnail.setVisibility(View.GONE);
                    } else {
                        gridViewHolder.selectionOverlay.setVisibility(View.VISIBLE);
                        gridViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    }
                } else {
                    gridViewHolder.selectionOverlay.setVisibility(View.GONE);
                    gridViewHolder.thumbnail.setVisibility(View.GONE);
                }
                break;
        }
    }
}
