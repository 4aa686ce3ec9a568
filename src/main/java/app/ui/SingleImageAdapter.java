/*
 * A single adapter class that serves two lists of SingleImageVideoActivity, chosen by the mode
 * fixed at construction. Mode 0 shows the activity's ratios as icon-and-label cards, and any other
 * mode shows sitems image files as thumbnails. Count, view creation and binding all branch on the
 * same mode, so the holder type created always matches the cast in bind. The lists are read from
 * the activity on every call, and row clicks go to a ClickDispatcher with this adapter and the
 * position.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.R;

import androidx.recyclerview.widget.RecyclerView;
import app.model.AspectRatioOption;
import app.model.FlaggedString;
import app.ui.callbacks.ClickDispatcher;

import java.io.File;

public final class SingleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;
    public final SingleImageVideoActivity activity;

    public SingleImageAdapter(SingleImageVideoActivity singleImageVideoActivity, int i) {
        this.mode = i;
        this.activity = singleImageVideoActivity;
    }

    @Override
    public final int getItemCount() {
        // All non-zero modes count sitems, matching the default branches of bind and create.
        switch (this.mode) {
            case 0:
                return this.activity.ratios.size();
            default:
                return this.activity.sitems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                TextItemViewHolder textItemViewHolder = (TextItemViewHolder) viewHolder;
                textItemViewHolder.icon.setImageResource(((AspectRatioOption) this.activity.ratios.get(i)).iconRes);
                String str = ((AspectRatioOption) this.activity.ratios.get(i)).label;
                textItemViewHolder.label.setText(str);
                // The selected flag only chooses the card background, so a row shows a new
                // selection after it is rebound.
                if (((AspectRatioOption) this.activity.ratios.get(i)).selected) {
                    textItemViewHolder.icon.setBackground(this.activity.getResources().getDrawable(R.drawable.cardview_selected));
                } else {
                    textItemViewHolder.icon.setBackground(this.activity.getResources().getDrawable(R.drawable.cardview_normal));
                }
                // The ratio card uses app.ui.ClickDispatcher, a different class from the imported
                // app.ui.callbacks.ClickDispatcher used for thumbnails below.
                textItemViewHolder.icon.setOnClickListener(new app.ui.ClickDispatcher(this, i, textItemViewHolder, 5));
                break;
            default:
                ImageViewHolder imageViewHolder2 = (ImageViewHolder) viewHolder;
                SingleImageVideoActivity singleImageVideoActivity = this.activity;
                // The file is decoded at full size on every bind; if decoding fails, null is set
                // and the view shows no image.
                imageViewHolder2.thumbnail.setImageBitmap(BitmapFactory.decodeFile(new File(((FlaggedString) singleImageVideoActivity.sitems.get(i)).key).getAbsolutePath()));
                imageViewHolder2.thumbnail.setBackgroundColor(0);
                // The whole row is clickable here, while in mode 0 only the icon is.
                imageViewHolder2.itemView.setOnClickListener(new ClickDispatcher(this, i, 7));
                // This resource replaces the transparent colour set just above; enabled picks the
                // highlighted background.
                imageViewHolder2.thumbnail.setBackgroundResource(((FlaggedString) singleImageVideoActivity.sitems.get(i)).enabled ? R.drawable.item_bg_selected : R.drawable.sticker_bg_normal);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself.
                View viewInflate = this.activity.layoutInflater.inflate(R.layout.item_ratio_option, viewGroup, false);
                TextItemViewHolder textItemViewHolder = new TextItemViewHolder(viewInflate);
                textItemViewHolder.icon = (ImageView) viewInflate.findViewById(R.id.ratio_option_icon);
                textItemViewHolder.label = (TextView) viewInflate.findViewById(R.id.ratio_option_label);
                return textItemViewHolder;
            default:
                // Any mode other than 0 inflates the thumbnail layout, matching the
                // ImageViewHolder cast in bind.
                View viewInflate2 = this.activity.layoutInflater.inflate(R.layout.item_sticker_category, viewGroup, false);
                ImageViewHolder imageViewHolder2 = new ImageViewHolder(viewInflate2);
                imageViewHolder2.thumbnail = (ImageView) viewInflate2.findViewById(R.id.sticker_thumb);
                return imageViewHolder2;
        }
    }
}
