package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r0.d0_2;

/**
 * ImageAdapter assigns both views right after construction in h().
 */
public final class LabelledImageHolder extends d0_2
{
  public ImageView thumbnail;
  public TextView label;

  public LabelledImageHolder(View paramView)
  {
    super(paramView);
  }
}
