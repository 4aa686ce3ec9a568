package app.callback;

import android.view.View;
import android.widget.ImageView;

import r0.d0_2;

/**
 * PathAdapter assigns thumbnail right after constructing the holder.
 */
public final class PathImageHolder extends d0_2
{
  public ImageView thumbnail;

  public PathImageHolder(View paramView)
  {
    super(paramView);
  }
}
