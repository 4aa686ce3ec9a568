package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * Holder for one sticker item. The adapter sets thumbnail after inflating.
 */
public final class ThumbnailHolder extends d0_2 {
    public ImageView thumbnail;

    public ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
