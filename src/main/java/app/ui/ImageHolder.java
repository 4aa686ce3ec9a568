package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.recycler.ScrollTarget;

/**
 * Recycler holder with one image, which the adapter assigns after inflating.
 */
public final class ImageHolder extends ScrollTarget {
   public ImageView image;

   public ImageHolder(View itemView) {
      super(itemView);
   }
}
