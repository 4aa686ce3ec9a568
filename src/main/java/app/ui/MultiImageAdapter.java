/*
 * Backs MultiImageActivity's three lists by reading the activity's arrays and lists directly on
 * each count and bind, so callers change that data and then call a notify method. Duration clicks
 * go to DurationClickListener; ratio and sticker clicks go to dispatcher objects built with this
 * adapter, the position and codes 3 and 4.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.R;

import app.ui.callbacks.ClickDispatcher;
import app.model.AspectRatioOption;
import app.model.FlaggedString;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * One adapter for three lists, chosen by viewType: 0 for durations, 1 for aspect ratios, and
 * anything else for sticker items. Binding casts the holder, so it must be created with the same
 * viewType.
 */
public final class MultiImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per instance, it picks both the layout and the data source; the viewType argument
     * RecyclerView passes to onCreateViewHolder is not used.
     */
    public final int viewType;
    public final MultiImageActivity activity;

    public MultiImageAdapter(MultiImageActivity multiImageActivity, int i) {
        super();
        this.viewType = i;
        this.activity = multiImageActivity;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Each count reads the activity's current collection, so size changes reach the
                // list only after a notify call.
                return this.activity.durations.length;
            case 1:
                return this.activity.ratioOptions.size();
            default:
                return this.activity.itemlist_thumb.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Float f;
        boolean checked = false;
        Resources resources;
        switch (this.viewType) {
            case 0:
                DurationViewHolder durationViewHolder = (DurationViewHolder) holder;
                f = this.activity.durations[i];
                // String.format uses the default locale, so 2.5 shows as "2.5 Sec." or "2,5 Sec."
                // depending on it.
                durationViewHolder.durationText.setText(String.format("%.1f Sec.", new Object[]{f}));
                // Exact float comparison. Only a row holding the very value stored in
                // duration is drawn as selected.
                if (f.floatValue() != this.activity.duration) {
                    durationViewHolder.durationText.setTextColor(this.activity.getResources().getColor(R.color.main_text));
                    durationViewHolder.container.setBackground(this.activity.getResources().getDrawable(R.drawable.round_stroke, this.activity.getTheme()));
                } else {
                    durationViewHolder.durationText.setTextColor(this.activity.getResources().getColor(R.color.white));
                    durationViewHolder.container.setBackground(this.activity.getResources().getDrawable(R.drawable.counter_selector, this.activity.getTheme()));
                    checked = true;
                }
                // The checked state mirrors the highlight so the CheckedTextView agrees with the
                // background chosen above.
                durationViewHolder.durationText.setChecked(checked);
                // A fresh listener carrying this row's value and holder is attached on every bind,
                // so a recycled holder never keeps an older duration.
                durationViewHolder.durationText.setOnClickListener(new DurationClickListener(this, f.floatValue(), durationViewHolder));
                return;
            case 1:
                IconTextHolder iconTextHolder = (IconTextHolder) holder;
                iconTextHolder.icon.setImageResource(((AspectRatioOption) this.activity.ratioOptions.get(i)).iconRes);
                String label = ((AspectRatioOption) this.activity.ratioOptions.get(i)).label;
                iconTextHolder.label.setText(label);
                int drawableId;
                // The highlight follows the option's own selected flag; this adapter stores no
                // selected index.
                if (((AspectRatioOption) this.activity.ratioOptions.get(i)).selected) {
                    resources = this.activity.getResources();
                    drawableId = R.drawable.cardview_selected;
                } else {
                    resources = this.activity.getResources();
                    drawableId = R.drawable.cardview_normal;
                }
                iconTextHolder.icon.setBackground(resources.getDrawable(drawableId));
                // Code 3 passes the holder along with the position to the dispatcher.
                iconTextHolder.icon.setOnClickListener(new app.ui.ClickDispatcher(this, i, iconTextHolder, 3));
                return;
            default:
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
                // Decodes the file at full size on every bind; BitmapFactory.decodeFile returns
                // null for a path it cannot read, leaving the view empty.
                thumbnailHolder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(new File(((FlaggedString) this.activity.itemlist_thumb.get(i)).key).getAbsolutePath()));
                thumbnailHolder.itemView.setOnClickListener(new ClickDispatcher(this, i, 4));
                // Enabled items get the layer background, others the bordered one.
                if (((FlaggedString) this.activity.itemlist_thumb.get(i)).enabled) {
                    thumbnailHolder.thumbnail.setBackgroundResource(R.drawable.layer_sticker_background);
                    return;
                } else {
                    thumbnailHolder.thumbnail.setBackgroundResource(R.drawable.sticker_img_border);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Switching on the field rather than the parameter keeps each created holder the type
        // onBindViewHolder will cast to.
        switch (this.viewType) {
            case 0:
                // attachToRoot is false so RecyclerView adds the row view itself.
                View view = this.activity.inflater.inflate(R.layout.speed_view, viewGroup, false);
                DurationViewHolder durationViewHolder = new DurationViewHolder(view);
                durationViewHolder.durationText = (CheckedTextView) view.findViewById(R.id.duration_text);
                durationViewHolder.container = (LinearLayout) view.findViewById(R.id.time_layout);
                return durationViewHolder;
            case 1:
                View view2 = this.activity.inflater.inflate(R.layout.aspect_ratio_item_two, viewGroup, false);
                IconTextHolder iconTextHolder = new IconTextHolder(view2);
                iconTextHolder.icon = (ImageView) view2.findViewById(R.id.ratio_icon);
                iconTextHolder.label = (TextView) view2.findViewById(R.id.ratio_label);
                return iconTextHolder;
            default:
                View view3 = this.activity.inflater.inflate(R.layout.layer_sticker_item, viewGroup, false);
                ThumbnailHolder thumbnailHolder = new ThumbnailHolder(view3);
                thumbnailHolder.thumbnail = (ImageView) view3.findViewById(R.id.adj_sticker_img);
                return thumbnailHolder;
        }
    }
}
