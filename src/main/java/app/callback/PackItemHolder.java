package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r0.d0_2;

/**
 * PackListAdapter assigns both views right after constructing the holder in h().
 */
public final class PackItemHolder extends d0_2
{
  public ImageView thumbnail;
  public TextView title;

  public PackItemHolder(View paramView)
  {
    super(paramView);
  }
}
