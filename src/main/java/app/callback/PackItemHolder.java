package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * PackListAdapter assigns both views right after constructing the holder in onCreateViewHolder().
 */
public final class PackItemHolder extends RecyclerView.ViewHolder
{
  public ImageView thumbnail;
  public TextView title;

  public PackItemHolder(View paramView)
  {
    super(paramView);
  }
}
