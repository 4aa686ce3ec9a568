/*
 * Starts a drag of one arranged image when its view is long-pressed, by passing the stored view
 * holder to the adapter's listener cast to the arrange-images activity.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;

public final class ArrangeLongClickListener implements View.OnLongClickListener {
   public final ArrangeImagesAdapter holder;
   public final ArrangeImageViewHolder item;

   public ArrangeLongClickListener(ArrangeImagesAdapter holder, ArrangeImageViewHolder item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View view) {
      ((ArrangeImagesActivity)this.holder.listener).startDrag(this.item);
      // Returning false leaves the long click unconsumed.
      return false;
   }
}
