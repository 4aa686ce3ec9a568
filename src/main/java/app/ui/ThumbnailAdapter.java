/*
 * Serves two RecyclerView lists, with the mode chosen by the constructor. Mode 0 shows
 * ThumbnailItem thumbnails for PhotoEditActivity in item_filter_grid rows. Mode 1 shows Bitmaps in
 * selectedimage_item rows for an activity that must implement OnImageSelectedListener. In both
 * modes row 0 shows an add layout in place of the image, and selectedPosition marks the
 * highlighted row. Clicks go to ClickDispatcher objects in mode 0 and to
 * app.callback.ItemClickListener in mode 1, each given this adapter and the row position.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ImageRowHolder;
import app.callback.ItemClickListener;
import app.callback.OnImageSelectedListener;
import app.ui.callbacks.ClickDispatcher;

import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.Model.ThumbnailItem;
import com.quatanix.anniversaryvideo.R;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed Object because it holds a PhotoEditActivity in mode 0 and an OnImageSelectedListener
     * in mode 1; the code casts it back for each mode.
     */
    public final Object activity;
    /**
     * In mode 0, -1 means no row is highlighted. The mode 1 constructor leaves it at the int
     * default 0, so row 0 starts with its badge shown.
     */
    public int selectedPosition;
    public final List items;
    /**
     * Either 0 or 1, fixed by the constructor that ran; every switch treats any value other than 0
     * as mode 1.
     */
    public final int mode;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // Mode 0 reads items.get(position) even for row 0, so the entry at index 0 must
                // also be a ThumbnailItem.
                ThumbnailItem item = (ThumbnailItem) items.get(position);
                FilterHolder h = (FilterHolder) holder;
                h.gpuView.setVisibility(View.GONE);
                // Show Add button layout at position 0
                if (position == 0) {
                    h.layout.setVisibility(View.VISIBLE);
                    h.imageView.setVisibility(View.GONE);
                } else {
                    h.layout.setVisibility(View.GONE);
                    h.imageView.setVisibility(View.VISIBLE);
                }
                // Highlight selected background
                h.container.setBackgroundResource(selectedPosition == position ? R.drawable.selector_colors : R.drawable.button_effect_color);
                h.imageView.setImageBitmap(item.thumbnail);
                h.imageView.setScaleType(ImageView.ScaleType.FIT_START);

                ((PhotoEditActivity) activity).selectedIndex = selectedPosition;
                // Click listeners
                h.layout.setOnClickListener(new ClickDispatcher(this, position, 6));
                h.imageView.setOnClickListener(new app.ui.ClickDispatcher(this, position, item, 4));
                return;
            }
            default: {
                ImageRowHolder rowHolder = (ImageRowHolder) holder;
                // The badge is reset first because holders are recycled; the check below shows it
                // again only on the selected row.
                rowHolder.badge.setVisibility(View.GONE);

                ImageView thumb = rowHolder.thumbnail;
                View overlay = rowHolder.root;
                View selectedBadge = rowHolder.container;

                // Row 0 shows the add layout and never reads items.get(0). The list still needs an
                // entry at index 0 so that getItemCount() counts the button.
                if (position == 0) {
                    selectedBadge.setVisibility(View.VISIBLE);
                    overlay.setVisibility(View.GONE);
                } else {
                    selectedBadge.setVisibility(View.GONE);
                    overlay.setVisibility(View.VISIBLE);

                    Bitmap bitmap = (Bitmap) ((ArrayList) items).get(position);
                    thumb.setImageBitmap(bitmap);
                }

                if (selectedPosition == position) {
                    rowHolder.badge.setVisibility(View.VISIBLE);
                }

                // The single-type import makes ItemClickListener here
                // app.callback.ItemClickListener, not the app.ui class of the same name; codes 0
                // and 1 separate image taps from add taps.
                thumb.setOnClickListener(new ItemClickListener(this, position, 0));
                selectedBadge.setOnClickListener(new ItemClickListener(this, position, 1));

                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Inflate layout and wire up views
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_filter_grid, parent, false);
                FilterHolder holder = new FilterHolder(v);
                holder.imageView = v.findViewById(R.id.filter_img);
                holder.gpuView = v.findViewById(R.id.gpuImageView);
                holder.layout = v.findViewById(R.id.add_layout);
                holder.container = v.findViewById(R.id.container);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.selectedimage_item, parent, false);
                ImageRowHolder holder = new ImageRowHolder(view);
                holder.thumbnail = view.findViewById(R.id.thumbnail);
                holder.badge = view.findViewById(R.id.check_box);
                holder.root = view.findViewById(R.id.imageVIew_Choosed_Image);
                holder.container = view.findViewById(R.id.add_layout);

                return holder;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return switch (mode) {
            case 0 -> items.size();
            default -> ((ArrayList) items).size();
        };
    }

    public ThumbnailAdapter(PhotoEditActivity a, ArrayList items) {
        this.mode = 0;
        this.activity = a;
        this.selectedPosition = -1;
        this.items = items;
        items.size();
    }

    /**
     * Mode 1 casts the activity to OnImageSelectedListener at construction, so an activity without
     * that interface throws ClassCastException right away.
     */
    public ThumbnailAdapter(Activity activity, ArrayList items) {
        this.mode = 1;
        this.items = items;
        this.activity = (OnImageSelectedListener) activity;
    }
}
