/*
 * Shows labelled images, with each Details entry supplying a label and an image URL, and routes
 * each row's click to a ClickDispatcher with code 11 and the row position. The class has no
 * constructor: items and context are assigned from outside and must be set before the RecyclerView
 * first asks for a count or a row.
 */
package app.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quatanix.anniversaryvideo.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Details;
import app.ui.MainActivityRef;
import app.ui.callbacks.ClickDispatcher;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public ArrayList items;
  public Context context;
  public MainActivityRef loader;

  @Override
  public int getItemCount()
  {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int paramInt)
  {
    LabelledImageHolder holder = (LabelledImageHolder)viewHolder;
    holder.label.setText(((Details)this.items.get(paramInt)).label);
    // The selected state lets a marquee-ellipsized TextView scroll a long label.
    holder.label.setSelected(true);
    // Disk caching is off, so each bind fetches the URL again unless Glide's memory cache holds
    // it.
    RequestOptions options = new RequestOptions().transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
    Glide.with(this.context).load(((Details)this.items.get(paramInt)).url).apply(options).into(holder.thumbnail);
    ClickDispatcher dispatcher = new ClickDispatcher(this, paramInt, 11);
    holder.itemView.setOnClickListener(dispatcher);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int viewType)
  {
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_more_app, paramViewGroup, false);
    LabelledImageHolder holder = new LabelledImageHolder(view);
    holder.thumbnail = ((ImageView)view.findViewById(R.id.app_icon));
    holder.label = ((TextView)view.findViewById(R.id.app_label));
    return holder;
  }
}
