package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for an image and a label. Both fields stay null until the code that creates the holder
 * assigns them.
 */
public final class ItemViewHolder extends r0.d0_2 {
    // Views for the item layout
    public ImageView image;    // Item image
    public TextView label;     // Item label

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
