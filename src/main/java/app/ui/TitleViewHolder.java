package app.ui;

import android.view.View;
import android.widget.TextView;

import r0.d0_2;

/**
 * title is not set by the constructor. The creator must assign it before binding.
 */
public final class TitleViewHolder extends d0_2 {
    public TextView title;

    public TitleViewHolder(View view) {
        super(view);
    }
}
