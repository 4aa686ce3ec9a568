/*
 * Holds one row's thumbnail and title; PackListAdapter fills both in mode 0 before any bind casts
 * to it.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextHolder extends RecyclerView.ViewHolder
{
  public ImageView thumbnail;
  public TextView title;

  public ImageTextHolder(View paramView)
  {
    super(paramView);
  }
}
