package app.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import r0.E_2;
import r0.d0_2;

import app.model.Details;
import app.ui.MainActivityRef;
import app.ui.callbacks.ClickDispatcher;

/**
 * Shows Details items, each as a label with a thumbnail that Glide loads from the item's url.
 */
public final class ImageAdapter extends E_2
{
  public ArrayList items;
  public Context context;
  public MainActivityRef loader;

  @Override
  public int a()
  {
    return this.items.size();
  }

  @Override
  public void g(d0_2 viewHolder, int paramInt)
  {
    LabelledImageHolder holder = (LabelledImageHolder)viewHolder;
    holder.label.setText(((Details)this.items.get(paramInt)).label);
    // A marquee-ellipsized TextView scrolls only while selected, so the label is marked selected.
    holder.label.setSelected(true);
    r1.e_2 options = (r1.e_2)((r1.e_2)((r1.e_2)((r1.e_2)new r1.e_2().q(new i1.h_2())).j()).f()).d(b1.k_2.b);
    com.bumptech.glide.a.h(this.context).l(((Details)this.items.get(paramInt)).url).a(options).x(holder.thumbnail);
    // Each bind creates a new dispatcher with this adapter, the bound position and code 11.
    ClickDispatcher dispatcher = new ClickDispatcher(this, paramInt, 11);
    holder.a.setOnClickListener(dispatcher);
  }

  @Override
  public d0_2 h(ViewGroup paramViewGroup)
  {
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(2131558530, paramViewGroup, false);
    LabelledImageHolder holder = new LabelledImageHolder(view);
    holder.thumbnail = ((ImageView)view.findViewById(2131362232));
    holder.label = ((TextView)view.findViewById(2131362572));
    return holder;
  }
}
