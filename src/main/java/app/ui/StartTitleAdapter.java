/*
 * Backs the title-picking screen in two modes. Mode 0 lists MyApplication.titleUrls as grid cells
 * whose previews Glide loads. The cell at activity.selectedIndex gets a checkmark, and its
 * downloaded file, found through the same position in MyApplication.startTitleList, is decoded
 * into activity.fontViewer with its size kept in bmpWidth and bmpHeight. Any other mode lists
 * activity.thumbnails as images. Both static lists are indexed by one position, so startTitleList
 * must be at least as long as titleUrls. Clicks go to ClickDispatcher with code 8 or 9.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.model.FlaggedString;
import app.ui.callbacks.ClickDispatcher;
import app.util.PathProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class StartTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // 0: downloadable titles, any other value: the activity's sticker items
   public final int mode;
   public final StartTitleActivity activity;

   public StartTitleAdapter(StartTitleActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public int getItemCount() {
      switch (mode) {
         case 0:
            return MyApplication.titleUrls.size();
         default:
            return activity.thumbnails.size();
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      switch (mode) {
         case 0:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_image_folders, parent, false);
            GridViewHolder gridHolder = new GridViewHolder(view);
            gridHolder.thumbnail = view.findViewById(R.id.thumbnail);
            gridHolder.previewImage = view.findViewById(R.id.previewImage);
            gridHolder.checkmark = view.findViewById(R.id.checkmark);
            gridHolder.selectionOverlay = view.findViewById(R.id.selectionOverlay);
            gridHolder.container = view.findViewById(R.id.main_relative);
            return gridHolder;
         default:
            view = this.activity.inflater.inflate(R.layout.item_crop_grid, parent, false);
            ImageHolder holder = new ImageHolder(view);
            holder.image = view.findViewById(R.id.check_icon);
            return holder;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
      switch (mode) {
         case 0:
            final GridViewHolder h = (GridViewHolder) holder;
            // The overlay is reset on every bind, so a recycled cell starts without it.
            h.selectionOverlay.setVisibility(View.GONE);
            Context ctx = activity.getApplicationContext();
            com.bumptech.glide.Glide.with(ctx)
               .load((String) MyApplication.titleUrls.get(i))
               .listener(new ThumbnailLoadCallback(this, i, h, 1))
               .into(h.thumbnail);
            if (activity.selectedIndex == i) {
               h.checkmark.setVisibility(View.VISIBLE);
               // The downloaded title is stored under "titles/" with the last path segment of its name
               File savePath = new File(
                     PathProvider.getBasePath(activity)
                        + "titles/"
                        + ((String) MyApplication.startTitleList
                        .get(i))
                        .substring(((String) MyApplication.startTitleList.get(i)).lastIndexOf("/"))
               );
               // The name keeps the slash that lastIndexOf finds, so "a/b.png" gives
               // "titles//b.png", which File collapses to one separator; a name without "/" makes
               // substring(-1) throw.
               android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
               options.inPreferredConfig = Bitmap.Config.ARGB_8888;
               Bitmap bitmap = BitmapFactory.decodeFile(savePath.getAbsolutePath(), options);
               // decodeFile returns null until the file exists and decodes, which leaves the
               // viewer and sizes as they were; DownloadTask's onPostExecute calls
               // notifyDataSetChanged, so this runs again after a download.
               if (bitmap != null) {
               this.activity.bmpWidth = bitmap.getWidth();
               this.activity.bmpHeight = bitmap.getHeight();
               this.activity.fontViewer.setImageBitmap(bitmap);
               }
            } else {
               // The checkmark is hidden explicitly, so a recycled cell does not keep a stale one.
               h.checkmark.setVisibility(View.GONE);
            }

            h.container.setOnClickListener(new ClickDispatcher(this, i, 8));
            return;
         default:
            ImageHolder ihol = (ImageHolder) holder;

            // The key path is decoded on the UI thread at each bind; a null result clears the
            // image.
            Bitmap thumbBitmap = BitmapFactory.decodeFile(new File(((FlaggedString) this.activity.thumbnails.get(i)).key).getAbsolutePath());
            ihol.image.setImageBitmap(thumbBitmap);
            ihol.itemView.setOnClickListener(new ClickDispatcher(this, i, 9));
            // The background is set in both branches, so recycled views don't keep the previous
            // item's background.
            if (((FlaggedString) this.activity.thumbnails.get(i)).enabled) {
               ihol.image.setBackgroundResource(R.drawable.button_outline_fill);
            } else {
               ihol.image.setBackgroundResource(R.drawable.rectangle_button_background);
            }
            return;
      }
   }
}
