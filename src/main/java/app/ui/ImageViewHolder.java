package app.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.ScrollTarget;

public final class ImageViewHolder extends ScrollTarget {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}
