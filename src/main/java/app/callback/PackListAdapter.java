/*
 * Lists downloadable packs in two layouts and holds the state that DownloadTask and the dialog
 * click listeners read back through casts. Mode 0 shows TextTriple items with Glide-loaded
 * thumbnails and dispatches clicks with code 13. Mode 1 shows TextTriple2 items and passes the
 * item itself to a dispatcher with code 7. The shared fields progressDialog, downloading,
 * selectedIndex, selectedItem, fragment and activity tie a row click to the download that follows,
 * so they must be set before a DownloadTask reads them.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.internal.fd;
import app.model.TextTriple;
import app.model.TextTriple2;
import app.slideshow.AdsDialogFragment;
import app.ui.PackPresenter;
import app.ui.callbacks.ClickDispatcher;

import com.quatanix.anniversaryvideo.R;

public final class PackListAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public static boolean initialized;
  public static boolean strictModeEnabled;
  public   PackPresenter presenter;
  public   TextView progressLabel;
  public   int selectedIndex;
  public Dialog progressDialog;
  public   fd downloader;
  public Object selectedItem;
  public final int mode;
  /**
   * DownloadTask polls this as its keep-going flag; it starts true, and the task restores it to
   * true after a stop.
   */
  public boolean downloading;
  /**
   * Filled with a shallow copy of the passed list, so later adds or removes on the caller's list
   * do not change the rows.
   */
  public final ArrayList items;
  public final Activity activity;
  public final AdsDialogFragment fragment;

  public PackListAdapter(Activity activity,ArrayList assets,int mode){
      super();
      this.mode =mode;
   if(mode==1){
       downloading = true;
       this.activity = activity;
       // Only mode 1 lifts StrictMode's checks for the constructing thread, so disk or network
       // work there is not flagged.
       StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
       this.items = new ArrayList();
       this.items.addAll(assets);
       // Non-cancelable; DownloadTask dismisses it in onPreExecute when it is attached.
       this.fragment = new AdsDialogFragment(0);
       fragment.setCancelable(false);

       return;
   }

      downloading = true;
      items = new ArrayList();
      ArrayList arrayList = new ArrayList();
      arrayList.addAll(assets);
      items.clear();
      items.addAll(arrayList);
      this.activity = activity;
      this.fragment = new AdsDialogFragment(0);
      fragment.setCancelable(false);
  }

  @Override
  public int getItemCount()
  {
      if(mode==0)
      {
          return this.items.size();
      }
      return this.items.size();
  }

  /**
   * Both modes return 0 for every position.
   */
  @Override
  public long getItemId(int paramInt)
  {
      if(mode==0)
      {
          return 0L;
      }
      return 0L;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
  {

    if(mode==0)
    {
        ImageTextHolder holder = (ImageTextHolder) viewHolder;
        // Each mode-0 bind overwrites selectedItem, so it holds the most recently bound row rather
        // than any clicked one.
        this.selectedItem = this.items.get(position);
        com.bumptech.glide.Glide.with(this.activity)
                .load(((TextTriple) this.selectedItem).name).
                into(holder.thumbnail);
        String title = ((TextTriple) this.selectedItem).value;
        ((ImageTextHolder) holder).title.setText(title);

        ClickDispatcher dispatcher = new ClickDispatcher(this, position, 13);
        ((ImageTextHolder) holder).itemView.setOnClickListener(dispatcher);
        return;
    }
    PackItemHolder localPackItemHolder = (PackItemHolder)viewHolder;
    TextTriple2 localTextTriple2 = (TextTriple2)this.items.get(position);
    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.activity);
    // Mode 1 loads name as a Bitmap.
    requestManager.asBitmap().load(localTextTriple2.name).into(((PackItemHolder)localPackItemHolder).thumbnail);
    ((PackItemHolder)localPackItemHolder).title.setText(localTextTriple2.value);
    // This dispatcher comes from app.ui, not app.ui.callbacks, and also receives the row's item.
    app.ui.ClickDispatcher dispatcher = new app.ui.ClickDispatcher(this, position, localTextTriple2,7);
    ((PackItemHolder)localPackItemHolder).itemView.setOnClickListener(dispatcher);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int viewType) {
      if(mode==0)
      {
          View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_sticker_pack, paramViewGroup, false);
          ImageTextHolder holder=new ImageTextHolder(view);
          holder.thumbnail = ((ImageView) view.findViewById(R.id.thumb_image));
          holder.title = ((TextView) view.findViewById(R.id.pack_title));
          // The holder is also stored as the view's tag.
          view.setTag(holder);
          return  holder;
      }

    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_theme_pack, paramViewGroup, false);
    PackItemHolder holder=new PackItemHolder(view);
    holder.thumbnail = ((ImageView)view.findViewById(R.id.thumb_image));
    holder.title = ((TextView)view.findViewById(R.id.item_title));
    view.setTag(holder);
    return  holder;
  }
}
