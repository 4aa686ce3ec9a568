package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r0.d0_2;

public final class ImageTextHolder extends d0_2
{
  public ImageView thumbnail;
  public TextView title;

  public ImageTextHolder(View paramView)
  {
    super(paramView);
  }
}
