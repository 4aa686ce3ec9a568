/*
 * RecyclerView adapter over one of two lists held by VideoEffectActivity, chosen by mode. Mode 0
 * shows ratioItems as icon-and-label cells whose background marks the selected entry. Any other
 * mode shows thumbnailItems as images decoded from file paths, with a background reflecting each
 * item's enabled flag. Item count, holder creation and binding all switch on the same mode, so the
 * holder type created always matches the cast in onBindViewHolder. The activity's lists are read
 * at every bind, so changes to them appear after the adapter rebinds.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.R;

import java.io.File;

import app.model.AspectRatioOption;
import app.model.FlaggedString;
import app.ui.callbacks.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView;

public final class EditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction: 0 selects the ratio list, and any other value selects the thumbnail
     * list.
     */
    public final int mode;
    public final VideoEffectActivity activity;

    public EditorAdapter(VideoEffectActivity videoEffectActivity, int i) {
        this.mode = i;
        this.activity = videoEffectActivity;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return this.activity.ratioItems.size();
            default:
                return this.activity.thumbnailItems.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                View inflate = this.activity.inflater.inflate(R.layout.progress_layout_adapter, viewGroup, false);
                IconTextViewHolder ratioScreenViewHolder = new IconTextViewHolder(inflate);
                ratioScreenViewHolder.icon = (ImageView) inflate.findViewById(R.id.iv_ratio_story);
                ratioScreenViewHolder.label = (TextView) inflate.findViewById(R.id.tv_story);
                return ratioScreenViewHolder;
            }
            default: {
                View inflate = this.activity.inflater.inflate(R.layout.overlay_thumbnail_list, viewGroup, false);
                ImageViewHolder overlayThumbnailViewHolder = new ImageViewHolder(inflate);
                overlayThumbnailViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.overlay_thumbnail);
                return overlayThumbnailViewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderang, int i) {
        switch (mode) {
            case 0: {
                // This cast is valid because mode 0 always creates IconTextViewHolder in
                // onCreateViewHolder.
                IconTextViewHolder ratioscreenviewholder = (IconTextViewHolder) viewHolderang;
                ratioscreenviewholder.icon.setImageResource(((AspectRatioOption) this.activity.ratioItems.get(i)).iconRes);
                ratioscreenviewholder.label.setText(((AspectRatioOption) this.activity.ratioItems.get(i)).label);
                // The selected flag picks the highlight drawable. A change to the flag shows only
                // after this position is rebound.
                if (((AspectRatioOption) this.activity.ratioItems.get(i)).selected) {
                    ratioscreenviewholder.icon.setBackground(this.activity.getResources().getDrawable(R.drawable.story_selected_design));
                } else {
                    ratioscreenviewholder.icon.setBackground(this.activity.getResources().getDrawable(R.drawable.resource_square));
                }
                // Ratio taps go to the ClickDispatcher in this package with code 6, the position
                // and the holder. Thumbnail taps below use the imported
                // app.ui.callbacks.ClickDispatcher with code 10.
                ratioscreenviewholder.icon.setOnClickListener(new app.ui.ClickDispatcher(this, i, ratioscreenviewholder, 6));
                return;
            }
            default: {
                ImageViewHolder overlaythumbnailviewholder = (ImageViewHolder) viewHolderang;
                // The file is decoded at full size on each bind. If decodeFile cannot read the
                // path it returns null, and the cell shows no image.
                overlaythumbnailviewholder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(new File(((FlaggedString) this.activity.thumbnailItems.get(i)).key).getAbsolutePath()));
                overlaythumbnailviewholder.thumbnail.setBackgroundColor(Color.TRANSPARENT);
                overlaythumbnailviewholder.itemView.setOnClickListener(new ClickDispatcher(this, i, 10));
                // The enabled flag chooses between the two square backgrounds, so the enabled
                // thumbnail looks different from the rest.
                overlaythumbnailviewholder.thumbnail.setBackgroundResource(((FlaggedString) this.activity.thumbnailItems.get(i)).enabled ? R.drawable.more_apps_square_bg : R.drawable.square_bg_design_os);
                return;
            }
        }
    }
}
