/*
 * View holder for an icon with a text label; EditorAdapter fills both fields after inflating.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
