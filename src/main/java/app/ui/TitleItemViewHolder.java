/*
 * Holds the views of one title row, and ThumbnailLoadCallback toggles its statusIcon and overlay.
 * The constructor only passes the row view up, so each field is null until it is assigned after
 * creation.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView statusIcon;

    public ImageView actionIcon;
    public ImageView image;
    public LinearLayout container;
    public View overlay;

    public TitleItemViewHolder(View view) {
        super(view);
    }
}
