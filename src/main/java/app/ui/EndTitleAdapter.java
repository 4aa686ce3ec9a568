/*
 * Binds one of two RecyclerView lists for the end-title screen, chosen by kind: kind 0 shows title
 * rows whose images Glide loads from MyApplication.titleUrls, and any other kind shows local
 * thumbnails from the activity's thumbItems. Creating, binding and counting all switch on the same
 * kind field and ignore viewType, so the holder class and the list size always match the adapter
 * that made them. Binding the title row that equals activity.selectedPosition also decodes the
 * matching local file under the base path's titles folder and writes it into the activity's
 * preview image and drawable size fields.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.FlaggedString;
import app.ui.callbacks.ClickDispatcher;
import app.util.PathProvider;

import com.quatanix.anniversaryvideo.Activity.EndTitleActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

// kind 0 = title items (image + selection mark + clickable container)
// any other kind = thumbnail items
public final class EndTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Binding reads the activity's selectedPosition, thumbItems, previewImage and layoutInflater,
     * and writes drawableWidth and drawableHeight back into it.
     */
    public final EndTitleActivity activity;
    public final int kind;

    public EndTitleAdapter(EndTitleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The holder cast depends on kind, so holders must be created by an adapter with the same
     * kind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (kind) {

            case 0: {

                // The overlay is hidden on every bind, so a recycled holder never keeps it from an
                // earlier position.
                TitleItemViewHolder vh = (TitleItemViewHolder) holder;

                vh.overlay.setVisibility(View.GONE);

                // ThumbnailLoadCallback gets this adapter, the position, the holder and mode 0;
                // the loaded image goes into statusIcon, not into the image view.
                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load((String) MyApplication.titleUrls.get(position))
                        .listener(new ThumbnailLoadCallback(this, position, vh, 0))
                        .into(vh.statusIcon);

                if (activity.selectedPosition == position) {

                    vh.actionIcon.setVisibility(View.VISIBLE);

                    // The position indexes both titleUrls and startTitleList, so both lists need
                    // an entry here; lastIndexOf keeps the slash, e.g. ".../pack/t3.png" yields
                    // "/t3.png".
                    String file = ((String) MyApplication.startTitleList.get(position))
                            .substring(((String) MyApplication.startTitleList.get(position)).lastIndexOf("/"));

                    // The local copy is looked up in the base path's titles folder under that file
                    // name.
                    File dir = new File(PathProvider.getBasePath(activity) + "titles/" + file);

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    // ARGB_8888 asks for full colour, and the decode runs again each time the
                    // selected row is bound.
                    Bitmap bmp = BitmapFactory.decodeFile(dir.getAbsolutePath(), opts);

                    // If the file is missing or can't be decoded, decodeFile returns null and the
                    // preview and recorded drawable size keep their earlier values.
                    if (bmp != null) {
                    activity.drawableWidth = bmp.getWidth();
                    activity.drawableHeight = bmp.getHeight();

                    activity.previewImage.setImageBitmap(bmp);
                    }

                } else {
                    vh.actionIcon.setVisibility(View.GONE);
                }

                // Title rows pass mode 1 to the shared ClickDispatcher, while thumbnails pass mode
                // 2.
                vh.container.setOnClickListener(new ClickDispatcher(this, position, 1));

                break;
            }

            default: {

                ImageViewHolder vh = (ImageViewHolder) holder;

                // The FlaggedString key is used directly as a file path and decoded at full size
                // on each bind.
                vh.thumbnail.setImageBitmap(
                        BitmapFactory.decodeFile(
                                new File(((FlaggedString) activity.thumbItems.get(position)).key).getAbsolutePath()));

                vh.itemView.setOnClickListener(new ClickDispatcher(this, position, 2));

                // Enabled items get round_bg and others round_bg2, so a recycled view always ends
                // up with one of the two.
                boolean enabled = ((FlaggedString) activity.thumbItems.get(position)).enabled;

                vh.thumbnail.setBackgroundResource(
                        enabled ? R.drawable.round_bg : R.drawable.round_bg2);

                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (kind) {

            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.title_layout, parent, false);

                TitleItemViewHolder vh = new TitleItemViewHolder(view);

                vh.statusIcon = view.findViewById(R.id.button1);
                vh.image = view.findViewById(R.id.image);
                vh.actionIcon = view.findViewById(R.id.button2);
                vh.overlay = view.findViewById(R.id.selectedOverlay);
                vh.container = view.findViewById(R.id.container);

                return vh;
            }

            default: {
                // Thumbnail rows inflate with the activity's inflater and title rows with the
                // parent's context; both pass attachToRoot false, as RecyclerView requires.
                View view = activity.layoutInflater
                        .inflate(R.layout.single_image_item, parent, false);

                ImageViewHolder vh = new ImageViewHolder(view);
                vh.thumbnail = view.findViewById(R.id.imgThumb);

                return vh;
            }
        }
    }

    @Override
    public final int getItemCount() {

        switch (kind) {
            case 0:
                return MyApplication.titleUrls.size();

            default:
                return activity.thumbItems.size();
        }
    }
}
