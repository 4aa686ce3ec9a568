package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ImageAdapter assigns both views right after construction in onCreateViewHolder().
 */
public final class LabelledImageHolder extends RecyclerView.ViewHolder
{
  public ImageView thumbnail;
  public TextView label;

  public LabelledImageHolder(View paramView)
  {
    super(paramView);
  }
}
