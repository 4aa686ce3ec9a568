/*
 * Holder with a single ImageView, left null until the creating adapter assigns it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageOnlyHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageOnlyHolder(View itemView) {
        super(itemView);
    }
}
