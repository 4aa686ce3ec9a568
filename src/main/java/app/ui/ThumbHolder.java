/*
 * Plain holder of two image views and two text views.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbHolder {
   public ImageView image;
   public ImageView overlay;
   public TextView title;
   public TextView subtitle;
}
