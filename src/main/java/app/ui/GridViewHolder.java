/*
 * Holds the view references of one grid cell; each field starts null until it is assigned after
 * the holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    public ImageView checkmark;
    public ImageView previewImage;
    public LinearLayout container;
    public View selectionOverlay;
    public ImageView thumbnail;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
