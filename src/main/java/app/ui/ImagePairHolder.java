/*
 * RecyclerView holder for a thumbnail and an action image, both assigned by the adapter that
 * creates it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImagePairHolder extends RecyclerView.ViewHolder {
   public ImageView thumb;
   public ImageView action;

   public ImagePairHolder(View itemView) {
      super(itemView);
   }
}
