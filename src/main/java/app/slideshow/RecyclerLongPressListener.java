/*
 * Gesture callbacks for a RecyclerView, paired with a RecyclerTouchListener. A long press looks up
 * the child under the finger, and a tap-up is reported as handled.
 */
package app.slideshow;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener listener;
    public final RecyclerView recyclerView;

    public RecyclerLongPressListener(RecyclerTouchListener recyclerTouchListener, RecyclerView recyclerView) {
        this.listener = recyclerTouchListener;
        this.recyclerView = recyclerView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        RecyclerView recyclerView = this.recyclerView;
        View viewFindChildViewUnder = recyclerView.findChildViewUnder(x, y);
        // Stops when the press is not over a child or when the touch listener has no adapter yet.
        if (viewFindChildViewUnder == null || this.listener.adapter == null) {
            return;
        }
        RecyclerView.ViewHolder scrollTargetGetChildViewHolder = (RecyclerView.ViewHolder) recyclerView.getChildViewHolder(viewFindChildViewUnder);
        if (scrollTargetGetChildViewHolder != null) {
            scrollTargetGetChildViewHolder.getAdapterPosition();
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes a GestureDetector that uses this listener return true from
        // onTouchEvent on the tap's up event. RecyclerTouchListener waits for that signal before
        // it opens a video.
        return true;
    }
}
