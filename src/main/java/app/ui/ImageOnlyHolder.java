package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * Holder for a single image row. The image field is assigned by whoever inflates it.
 */
public final class ImageOnlyHolder extends d0_2 {
    public ImageView image;

    public ImageOnlyHolder(View itemView) {
        super(itemView);
    }
}
