/*
 * Caches the image, badge frame and badge text views of a gallery grid cell.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class GalleryItemHolder {
   public ImageView image;
   public FrameLayout frame;
   public TextView label;
}
