package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ScrollTarget;

/**
 * icon and label are assigned by the adapter after construction, not by the constructor.
 */
public final class IconTextViewHolder extends ScrollTarget {
    public ImageView icon;
    public TextView label;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
