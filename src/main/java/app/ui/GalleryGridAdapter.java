/*
 * Feeds a grid with the images of one gallery folder. The count and the items come from
 * activity.folders at categoryIndex and are read afresh on each call, so a changed list shows
 * after notifyDataSetChanged. getView reuses a tagged GalleryItemHolder and loads the picture with
 * Glide, using the activity's glideRequest as thumbnail. It shows a number badge for a nonzero
 * imageIndex and hands clicks to a ClickDispatcher with code 1.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.R;

import app.model.ImageData;
import app.model.ItemList;

public final class GalleryGridAdapter extends BaseAdapter {
   public final GalleryActivity activity;
   /**
    * Must index an existing entry of activity.folders, or every list call throws.
    */
   public final int categoryIndex;
   public final LayoutInflater inflater;

   public GalleryGridAdapter(GalleryActivity activity, int categoryIndex) {
      super();
      this.activity = activity;
      this.categoryIndex = categoryIndex;
      this.inflater = LayoutInflater.from(activity);
   }

   @Override
   public int getCount() {
      return ((ItemList) this.activity.folders.get(this.categoryIndex)).items.size();
   }

   @Override
   public Object getItem(int position) {
      return ((ItemList) this.activity.folders.get(this.categoryIndex)).items.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long) position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      final GalleryItemHolder h;
      // Only a new cell is inflated; a recycled one gets its holder back from the tag.
      if (convertView == null) {
         convertView = this.inflater.inflate(R.layout.item_grid_layout, parent, false);
         h = new GalleryItemHolder();
         h.image = convertView.findViewById(R.id.image);
         h.frame = convertView.findViewById(R.id.check_template_frame);
         h.label = convertView.findViewById(R.id.txt_check_template);
         convertView.setTag(h);
      } else {
         h = (GalleryItemHolder) convertView.getTag();
      }

      try {
         com.bumptech.glide.Glide.with(this.activity)
            .load(((ImageData) ((ItemList) this.activity.folders.get(this.categoryIndex)).items.get(position)).imagePath)
            .thumbnail(this.activity.glideRequest)
            .into(h.image);
         // imageIndex 0 hides the badge; a value such as 3 shows "3".
         if (((ImageData) ((ItemList) this.activity.folders.get(this.categoryIndex)).items.get(position)).imageIndex == 0) {
            h.frame.setVisibility(View.GONE);
         } else {
            h.label.setText(((ImageData) ((ItemList) this.activity.folders.get(this.categoryIndex)).items.get(position)).imageIndex + "");
            h.frame.setVisibility(View.VISIBLE);
         }

         // A new listener is set on each bind, so a recycled cell reports its current position.
         convertView.setOnClickListener(new ClickDispatcher(this, position, h, 1));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return convertView;
   }
}
