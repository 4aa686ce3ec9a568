/*
 * Holds a badge, a thumbnail and two layouts for one row; the constructor only passes the row up,
 * leaving each field null until set.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageRowHolder extends RecyclerView.ViewHolder
{
  public ImageView badge;
  public ImageView thumbnail;
  public LinearLayout container;
  public RelativeLayout root;

  public ImageRowHolder(View paramView)
  {
    super(paramView);
  }
}
