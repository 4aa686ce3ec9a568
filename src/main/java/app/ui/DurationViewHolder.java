package app.ui;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import r0.d0_2;

/**
 * Row holder for one duration option. MultiImageAdapter sets both fields right after inflating.
 */
public final class DurationViewHolder extends d0_2 {
    public CheckedTextView durationText;
    public LinearLayout container;

    public DurationViewHolder(View itemView) {
        super(itemView);
    }
}
