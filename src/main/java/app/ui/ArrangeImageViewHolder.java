/*
 * Holds the four ImageViews of one reorderable image row; ArrangeImagesAdapter.onCreateViewHolder
 * looks them up and assigns them after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.drag.DragHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class ArrangeImageViewHolder extends RecyclerView.ViewHolder implements DragHolder {

    public ImageView leftButton;

    public ImageView deleteButton;
    public ImageView dragHandle;
    public ImageView photo;

    public ArrangeImageViewHolder(View view) {
        super(view);
    }
}
