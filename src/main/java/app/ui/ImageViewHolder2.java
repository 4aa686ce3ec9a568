package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * Holder with a single thumbnail image, which SingleImageAdapter sets.
 */
public final class ImageViewHolder2 extends d0_2 {

    public ImageView thumbnail;

    public ImageViewHolder2(View view) {
        super(view);
    }
}
