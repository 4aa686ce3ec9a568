package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with a single thumbnail image, which SingleImageAdapter sets.
 */
public final class ImageViewHolder2 extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public ImageViewHolder2(View view) {
        super(view);
    }
}
