/*
 * Holder pairing an icon with a label, filled in by MultiImageAdapter for aspect-ratio rows after
 * construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconTextHolder(View itemView) {
        super(itemView);
    }
}
