/*
 * Caches one motion-preset row's views; the constructor only passes the row up, so each field
 * stays null until set.
 */
package app.callback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SelectableImageAdapter.onCreateViewHolder() assigns every field, including itemView as the inflated row.
 */
public final class CheckableItemHolder extends RecyclerView.ViewHolder
{
  public CheckBox checkBox;
  public View selectionOverlay;
  public ImageView thumbnail;
  /**
   * Hides the inherited itemView for any code that reaches it through this class.
   */
  public View itemView;
  public TextView nameText;
  public View clickArea;

  public CheckableItemHolder(View paramView)
  {
    super(paramView);
  }
}
