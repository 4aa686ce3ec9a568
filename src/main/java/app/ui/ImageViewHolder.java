/*
 * View holder for one thumbnail image, which EditorAdapter assigns after inflating.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}
