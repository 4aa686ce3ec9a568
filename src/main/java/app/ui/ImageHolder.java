/*
 * RecyclerView holder with one ImageView, which the creating adapter assigns after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
   public ImageView image;

   public ImageHolder(View itemView) {
      super(itemView);
   }
}
