package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r0.d0_2;

/**
 * Holder for one aspect-ratio item. The adapter sets icon and label after inflating.
 */
public final class IconTextHolder extends d0_2 {
    public ImageView icon;
    public TextView label;

    public IconTextHolder(View itemView) {
        super(itemView);
    }
}
