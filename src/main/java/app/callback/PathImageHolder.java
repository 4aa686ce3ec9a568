/*
 * Holds one path row's thumbnail; PathAdapter assigns it right after construction.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PathImageHolder extends RecyclerView.ViewHolder
{
  public ImageView thumbnail;

  public PathImageHolder(View paramView)
  {
    super(paramView);
  }
}
