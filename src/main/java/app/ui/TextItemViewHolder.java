/*
 * Holds the icon and label views of one ratio option row; SingleImageAdapter assigns both after
 * inflating the row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public TextView label;

    public TextItemViewHolder(View view) {
        super(view);
    }
}
