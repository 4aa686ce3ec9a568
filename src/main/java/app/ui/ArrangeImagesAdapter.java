/*
 * Binds each path in the selected-image list to a row with photo, delete, left and drag controls,
 * and reorders that list when a row is dragged. The click, touch and long-click listeners are
 * given this adapter and the row's position or holder, so they act back through it. onItemMove
 * changes the list and reports the same move to RecyclerView, keeping data and animation in step.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.drag.ArrangeCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

/**
 * Shows the shared MyApplication.selectedImagePaths list for reordering. Count and binding read that list
 * live, so any change to it changes what the rows show.
 */
public final class ArrangeImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity context;
    public Boolean hasChanged;
    public final ArrangeImagesActivity activity;
    public final ArrangeCallback listener;

    public ArrangeImagesAdapter(ArrangeImagesActivity arrangeImagesActivity, Activity activity, ArrangeCallback callback) {
        this.activity = arrangeImagesActivity;
        int i = MyApplication.screenHeight;
        this.hasChanged = Boolean.FALSE;
        this.listener = callback;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        // Read on every call, so a change to the list is counted as soon as RecyclerView next
        // asks.
        return MyApplication.selectedImagePaths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrangeImageViewHolder arrangeImageViewHolder = (ArrangeImageViewHolder) viewHolder;
        Activity activityContext = this.context;
        // Glide loads the path asynchronously into the photo view, sized to that view.
        com.bumptech.glide.Glide.with(activityContext).load((String) MyApplication.selectedImagePaths.get(i)).into(arrangeImageViewHolder.photo);
        // The delete button gets mode 0 and the left button mode 1, each with the position i as it
        // was at bind time.
        arrangeImageViewHolder.deleteButton.setOnClickListener(new ItemClickListener(this, i, 0));
        arrangeImageViewHolder.leftButton.setOnClickListener(new ItemClickListener(this, i, 1));
        arrangeImageViewHolder.dragHandle.setOnTouchListener(new ArrangeTouchListener(this, arrangeImageViewHolder));
        arrangeImageViewHolder.photo.setOnLongClickListener(new ArrangeLongClickListener(this, arrangeImageViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_arrange_image, viewGroup, false);
        ArrangeImageViewHolder arrangeImageViewHolder = new ArrangeImageViewHolder(viewInflate);
        arrangeImageViewHolder.photo = (ImageView) viewInflate.findViewById(R.id.item_image);
        arrangeImageViewHolder.deleteButton = (ImageView) viewInflate.findViewById(R.id.delete_button);
        arrangeImageViewHolder.leftButton = (ImageView) viewInflate.findViewById(R.id.left_button);
        arrangeImageViewHolder.dragHandle = (ImageView) viewInflate.findViewById(R.id.drag_handle);
        return arrangeImageViewHolder;
    }

    /** Moves a dragged path to its new place in the shared list. */
    public final void onItemMove(int from, int to) {
        // remove returns the moved path and add reinserts it; for example, moving 0 to 2 in
        // [A,B,C] gives [B,C] and then [B,C,A], which matches notifyItemMoved(0, 2). Both indexes
        // must be valid, and to must be at most the size after removal.
        MyApplication.selectedImagePaths.add(to, MyApplication.selectedImagePaths.remove(from));
        notifyItemMoved(from, to);
    }
}
