/*
 * Backs a list or grid with GalleryActivity's folders list. It builds each tile in code the first
 * time and reuses it through a ThumbHolder kept as the view's tag. Each bind sets the folder's
 * name and picture count and shows the selection overlay when the row matches selectedIndex. It
 * also loads the first picture with Glide and attaches a ThumbClickListener with the row's
 * position, holder and folder file.
 */
package app.gallery;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ImageData;
import app.model.ItemList;
import app.ui.ThumbClickListener;
import app.ui.ThumbHolder;

import com.bumptech.glide.Glide;
import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.R;

import java.io.File;

/**
 * The gallery's album tiles: the first picture, the folder name and its picture count. A tap opens
 * the album's pictures (ThumbClickListener mode 0).
 */
public final class FolderListAdapter extends BaseAdapter {
    public final GalleryActivity context;

    public FolderListAdapter(GalleryActivity activity) {
        this.context = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on every call, so the adapter shows changes only after
        // notifyDataSetChanged.
        return context.folders.size();
    }

    @Override
    public Object getItem(int position) {
        return context.folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbHolder holder;
        if (convertView == null) {
            // Tile images are 110 dp, converted to pixels by the screen density: 110 at density
            // 2.0 gives 220 px.
            int size = (int) (110 * context.getResources().getDisplayMetrics().density);
            LinearLayout tile = new LinearLayout(context);
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setGravity(Gravity.CENTER_HORIZONTAL);
            FrameLayout frame = new FrameLayout(context);
            holder = new ThumbHolder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(holder.image, new FrameLayout.LayoutParams(size, size));
            holder.overlay = new ImageView(context);
            // The selection highlight is stacked over the picture in the same FrameLayout and
            // hidden until its row is selected.
            holder.overlay.setImageResource(R.drawable.item_bg_selected);
            holder.overlay.setVisibility(View.GONE);
            frame.addView(holder.overlay, new FrameLayout.LayoutParams(size, size));
            tile.addView(frame);
            holder.title = new TextView(context);
            holder.title.setSingleLine(true);
            holder.title.setTextColor(Color.BLACK);
            tile.addView(holder.title);
            holder.subtitle = new TextView(context);
            tile.addView(holder.subtitle);
            // Storing the holder as the tag lets recycled tiles skip both building and view
            // lookup.
            tile.setTag(holder);
            convertView = tile;
        } else {
            holder = (ThumbHolder) convertView.getTag();
        }
        ItemList folder = (ItemList) context.folders.get(position);
        // folder.title is a folder path, and the tile shows only its last segment: a path ending
        // in Camera shows Camera.
        File file = new File(folder.title);
        holder.title.setText(file.getName());
        holder.subtitle.setText(String.valueOf(folder.items.size()));
        // Both states are set on every bind, because a recycled tile may still carry another row's
        // overlay.
        holder.overlay.setVisibility(position == context.selectedIndex ? View.VISIBLE : View.GONE);
        // An empty folder loads nothing into the image.
        if (!folder.items.isEmpty()) {
            Glide.with(context).load(((ImageData) folder.items.get(0)).imagePath).into(holder.image);
        }
        // A new listener is created per bind, so a tap always uses this row's current position and
        // file.
        convertView.setOnClickListener(new ThumbClickListener(this, position, holder, file));
        return convertView;
    }
}
