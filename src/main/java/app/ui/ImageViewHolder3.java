package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * Holder for thumbnail rows; the creating adapter assigns thumbnail after construction.
 */
public final class ImageViewHolder3 extends d0_2 {

    public ImageView thumbnail;

    public ImageViewHolder3(View itemView) {
        super(itemView);
    }
}
