package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * Recycler holder with one image, which the adapter assigns after inflating.
 */
public final class ImageHolder extends d0_2 {
   public ImageView image;

   public ImageHolder(View itemView) {
      super(itemView);
   }
}
