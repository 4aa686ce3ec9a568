package app.ui.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import r0.d0_2;

/**
 * Song row holder. Its views are assigned by SongListAdapter after construction and are null until
 * then.
 */
public final class SongViewHolder extends d0_2 {
    public RelativeLayout container;
    public TextView durationView;
    public TextView nameView;
    public TextView sizeView;

    public SongViewHolder(View view) {
        super(view);
    }
}
