package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

public final class ImageViewHolder extends d0_2 {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}
