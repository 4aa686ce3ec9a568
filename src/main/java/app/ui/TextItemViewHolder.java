package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r0.d0_2;

/**
 * Holder for an icon-and-label row. The adapter sets both fields.
 */
public final class TextItemViewHolder extends d0_2 {

    public ImageView icon;

    public TextView label;

    public TextItemViewHolder(View view) {
        super(view);
    }
}
