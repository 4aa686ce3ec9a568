/*
 * Turns taps on saved-video rows into opening the share screen. Each touch over a child goes to
 * the gesture detector, but only while an adapter is set. When the detector reports a tap, the
 * row's adapter position indexes the activity's videoFiles list, and that file path goes into the
 * intent. Events are only watched, never claimed.
 */
package app.slideshow;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.MultiModeCallback;

import app.ui.StringPair;

import com.quatanix.anniversaryvideo.Activity.SavedVideoActivity;
import com.quatanix.anniversaryvideo.Activity.ShareVideoActivity;

import recycler.ItemTouchListener;

public final class RecyclerTouchListener implements ItemTouchListener {
    /**
     * Its target must be a SavedVideoActivity; while this is null, taps open nothing.
     */
    public MultiModeCallback adapter;
    /**
     * Must be set whenever adapter is set, since it is called without a null check.
     */
    public GestureDetector gestureDetector;

    @Override // recycler.ItemTouchListener
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View viewFindChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (viewFindChildViewUnder != null) {
            MultiModeCallback multiModeCallback = this.adapter;
            // The detector sees only events over a child, so a gesture that starts or ends over
            // empty space reaches it incomplete.
            if (multiModeCallback != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                RecyclerView.ViewHolder scrollTargetGetChildViewHolder = (RecyclerView.ViewHolder) recyclerView.getChildViewHolder(viewFindChildViewUnder);
                int adapterPosition = scrollTargetGetChildViewHolder != null ? scrollTargetGetChildViewHolder.getAdapterPosition() : -1;
                // -1: no holder, or its position is unknown until the next layout; the tap opens nothing.
                if (adapterPosition == -1) {
                    return false;
                }
                SavedVideoActivity savedVideoActivity = (SavedVideoActivity) multiModeCallback.target;
                // Opens the tapped saved video in the share screen
                Intent intent = new Intent(savedVideoActivity.getApplicationContext(), ShareVideoActivity.class);
                // The position must lie within videoFiles; the second element of the pair is
                // passed as the file path.
                intent.putExtra("filepath", ((StringPair) savedVideoActivity.videoFiles.get(adapterPosition)).second);
                intent.putExtra("backpressed", true);
                savedVideoActivity.startActivity(intent);
            }
        }
        // Always false, so touches are never claimed and the rows still receive them.
        return false;
    }

    @Override // recycler.ItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override // recycler.ItemTouchListener
    public final void onTouchEvent(MotionEvent motionEvent) {
    }
}
