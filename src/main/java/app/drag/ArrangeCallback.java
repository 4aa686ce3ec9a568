/*
 * A single callback: a row calls it with its holder to begin dragging that row.
 */
package app.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a drag of one row of the arrange grid.
 */
public interface ArrangeCallback {
    void startDrag(RecyclerView.ViewHolder target);
}
