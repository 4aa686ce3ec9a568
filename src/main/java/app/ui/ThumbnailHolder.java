/*
 * Holder for one sticker thumbnail; MultiImageAdapter assigns thumbnail from layer_sticker_item
 * after constructing it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
