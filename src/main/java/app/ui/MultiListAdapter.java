/*
 * Serves three lists from one adapter, chosen by mode. Mode 0 shows
 * MyApplication.selectedImagePaths in ImagePairHolder rows, mode 1 shows
 * ImageCropActivity.ratioItems as text labels, and any other value shows
 * PhotoEditActivity.thumbItems as images. getItemCount, onCreateViewHolder and onBindViewHolder
 * switch on the same mode, so each bind receives the holder type created for it. host is cast to
 * the activity the mode needs, so mode and host must match or a ClassCastException follows. Clicks
 * go to ClickDispatcher instances with codes 3, 2 and 5.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.ImageCropActivity;
import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.model.FlaggedString;
import app.model.IntPair;
import app.ui.callbacks.ClickDispatcher;
import app.base.AppContext;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class MultiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // 0: gallery paths, 1: crop ratios, any other value: photo edit thumbnails
   public final int mode;
   /**
    * In mode 0 host must be a GalleryActivity, in mode 1 an ImageCropActivity, and otherwise a
    * PhotoEditActivity.
    */
   public final AppContext host;

   public MultiListAdapter(AppContext host, int mode) {
      super();
      this.mode = mode;
      this.host = host;
   }

   @Override
   public int getItemCount() {
      switch (mode) {
         case 0:
            // This static list is read on each call, so changes show after a notify.
            return MyApplication.selectedImagePaths.size();
         case 1:
            return ((ImageCropActivity) host).ratioItems.size();
         default:
            return ((PhotoEditActivity) host).thumbItems.size();
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      switch (mode) {
         case 0:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_pair_entry, parent, false);
            ImagePairHolder h = new ImagePairHolder(view);
            h.thumb = view.findViewById(R.id.image);
            h.action = view.findViewById(R.id.select_button);
            return h;
         case 1:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_row_item, parent, false);
            TitleViewHolder vh = new TitleViewHolder(view);
            vh.title = view.findViewById(R.id.txt_title);
            return vh;
         default:
            view = ((PhotoEditActivity) this.host).getLayoutInflater().inflate(R.layout.item_crop_grid, parent, false);
            ImageOnlyHolder ihol = new ImageOnlyHolder(view);
            ihol.image = view.findViewById(R.id.check_icon);
            return ihol;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
      switch (mode) {
         case 0:
            ImagePairHolder ph = (ImagePairHolder) holder;

            try {
               // Glide is tied to the application context, so loads are not cancelled with the
               // activity's lifecycle.
               com.bumptech.glide.Glide.with(((GalleryActivity) this.host).getApplicationContext())
                  .load((String) MyApplication.selectedImagePaths.get(i))
                  .into(ph.thumb);
               ph.action.setOnClickListener(new ClickDispatcher(this, i, 3));
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 1:
            IntPair item = (IntPair) ((ImageCropActivity) this.host).ratioItems.get(i);
            TitleViewHolder t = (TitleViewHolder) holder;
            // Positions 0 to 2 get fixed labels whatever their IntPair holds; from 3 on the pair
            // is printed, so 16 and 9 give "16:9".
            if (i == 0) {
               t.title.setText("Fit Image");
            } else if (i == 1) {
               t.title.setText("Free");
            } else if (i == 2) {
               t.title.setText("Square");
            } else {
               t.title.setText(item.left + ":" + item.right);
            }

            // The IntPair travels with the position, with code 2.
            holder.itemView.setOnClickListener(new app.ui.ClickDispatcher(this, i, item, 2));
            break;
         default:
            ImageOnlyHolder imageHolder = (ImageOnlyHolder) holder;

            // The file named by key is decoded on the UI thread at every bind; decodeFile returns
            // null for a missing or undecodable file, which clears the image.
            Bitmap thumbBitmap = BitmapFactory.decodeFile(new File(((FlaggedString) ((PhotoEditActivity) this.host).thumbItems.get(i)).key).getAbsolutePath());
            imageHolder.image.setImageBitmap(thumbBitmap);
            holder.itemView.setOnClickListener(new ClickDispatcher(this, i, 5));
            // The background is set in both branches, so a recycled view never keeps the previous
            // item's look.
            if (((FlaggedString) ((PhotoEditActivity) this.host).thumbItems.get(i)).enabled) {
               imageHolder.image.setBackgroundResource(R.drawable.button_outline_fill);
            } else {
               imageHolder.image.setBackgroundResource(R.drawable.rectangle_button_background);
            }
            break;
      }
   }
}
