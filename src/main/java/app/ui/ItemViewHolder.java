package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an image and a label. Both fields stay null until the code that creates the holder
 * assigns them.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    // Views for the item layout
    public ImageView image;    // Item image
    public TextView label;     // Item label

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
