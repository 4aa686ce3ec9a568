/*
 * Moves a row of the arrange grid in any of the four directions while it is dragged, through
 * ArrangeImagesAdapter.onItemMove. Swiping is turned off, and drags start only from code, not from
 * a long press. When a drag ends, every row is bound again.
 */
package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ArrangeImagesAdapter;

/**
 * Drag callback of the arrange grid: a dragged row is moved in the adapter's list. Drags are
 * started by the activity, not by a long press.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    public final ArrangeImagesAdapter adapter;

    public DragCallback(ArrangeImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Reports each single step of a drag as it happens; returning true lets ItemTouchHelper go
        // on moving the row.
        this.adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /** Once a drag ends, the rows are bound again, so each row's buttons take its new position. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
