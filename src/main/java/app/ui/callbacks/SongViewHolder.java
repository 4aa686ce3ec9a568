/*
 * Holds the views of one song row; SongListAdapter fills the four fields after inflating the row
 * and reads them when binding.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView durationView;
    public TextView nameView;
    public TextView sizeView;

    public SongViewHolder(View view) {
        super(view);
    }
}
