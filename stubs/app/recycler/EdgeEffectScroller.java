package app.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Stands in for RecyclerView's ItemTouchHelper: the drag state that its edge auto-scroll step reads. */
public class EdgeEffectScroller {
    public final RecyclerView recyclerView;
    public final ScrollCallback callback;
    public RecyclerView.ViewHolder selected;
    public long dragStartTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public float initialX;
    public float initialY;
    public float dx;
    public float dy;
    public Runnable scrollRunnable;

    public EdgeEffectScroller(RecyclerView recyclerView, ItemTouchHelper.Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = new ScrollCallback(callback);
    }

    /** Moves the dragged holder onto the item now under its centre, when the callback agrees. */
    public void updateTarget(RecyclerView.ViewHolder holder) {
        if (recyclerView.isLayoutRequested()) {
            return;
        }
        // Uses the child under the centre; ItemTouchHelper also needs a move threshold and lets
        // the callback choose.
        View under = recyclerView.findChildViewUnder(initialX + dx + holder.itemView.getWidth() / 2f, initialY + dy + holder.itemView.getHeight() / 2f);
        if (under == null || under == holder.itemView) {
            return;
        }
        RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(under);
        if (callback.delegate.onMove(recyclerView, holder, target)) {
            // Passes the target's left and top; ItemTouchHelper passes the dragged view's
            // position.
            callback.delegate.onMoved(recyclerView, holder, holder.getAdapterPosition(), target, target.getAdapterPosition(), under.getLeft(), under.getTop());
        }
    }

    /** ItemTouchHelper.Callback's scroll interpolation in the form the scroll step calls it. */
    public static class ScrollCallback {
        public final ItemTouchHelper.Callback delegate;

        public ScrollCallback(ItemTouchHelper.Callback delegate) {
            this.delegate = delegate;
        }

        public int computeScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart) {
            return delegate.interpolateOutOfBoundsScroll(recyclerView, viewSize, outOfBounds, 0, msSinceStart);
        }
    }
}
