/*
 * Shows a thumbnail for each file path and reports the path of a clicked row to an optional
 * OnPathSelectedListener. onBindViewHolder stores the path as the row view's tag. The single click
 * listener, which is the adapter itself, reads the tag back, so a click needs no position lookup.
 */
package app.callback;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.R;

public final class PathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  implements View.OnClickListener
{
  /**
   * While null, clicks are ignored.
   */
  public OnPathSelectedListener listener = null;
  public final ArrayList paths;

  public PathAdapter(ArrayList paramArrayList)
  {
    this.paths = paramArrayList;
  }

  @Override
  public int getItemCount()
  {
    return this.paths.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int paramInt)
  {
    PathImageHolder holder = (PathImageHolder)viewHolder;
    // Decodes the whole file at full size during each bind on the main thread; an unreadable path
    // gives a null bitmap and an empty image.
    holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(new File((String)this.paths.get(paramInt)).getAbsolutePath()));
    holder.itemView.setTag(this.paths.get(paramInt));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int viewType)
  {
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_path_thumb, paramViewGroup, false);
    view.setOnClickListener(this);
    PathImageHolder holder = new PathImageHolder(view);
    holder.thumbnail = ((ImageView)view.findViewById(R.id.path_thumb));
    return holder;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.listener != null)
      this.listener.onPathSelected((String)paramView.getTag());
  }
}
