package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.ScrollTarget;

/**
 * Holder for an icon-and-label row. The adapter sets both fields.
 */
public final class TextItemViewHolder extends ScrollTarget {

    public ImageView icon;

    public TextView label;

    public TextItemViewHolder(View view) {
        super(view);
    }
}
