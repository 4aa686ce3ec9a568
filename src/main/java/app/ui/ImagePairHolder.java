package app.ui;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * Recycler holder with a thumbnail and an action image, assigned by the adapter.
 */
public final class ImagePairHolder extends d0_2 {
   public ImageView thumb;
   public ImageView action;

   public ImagePairHolder(View itemView) {
      super(itemView);
   }
}
