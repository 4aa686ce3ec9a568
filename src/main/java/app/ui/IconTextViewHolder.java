package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r0.d0_2;

/**
 * icon and label are assigned by the adapter after construction, not by the constructor.
 */
public final class IconTextViewHolder extends d0_2 {
    public ImageView icon;
    public TextView label;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
