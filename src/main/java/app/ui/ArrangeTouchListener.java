/*
 * Starts a drag of one arranged image on each touch event the view receives, through the adapter's
 * listener cast to the arrange-images activity.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;

public final class ArrangeTouchListener implements View.OnTouchListener {
   public final ArrangeImagesAdapter holder;
   public final ArrangeImageViewHolder item;

   public ArrangeTouchListener(ArrangeImagesAdapter holder, ArrangeImageViewHolder item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ((ArrangeImagesActivity)this.holder.listener).startDrag(this.item);
      // Returning true consumes every event, so the view's own click and long-click handling never
      // receives them.
      return true;
   }
}
