/*
 * Stand-in bridge: `recycler.ItemTouchListener` is androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
 * under an invented name, whose onTouchEvent drops the RecyclerView parameter.
 */
package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener extends RecyclerView.OnItemTouchListener {
    void onTouchEvent(MotionEvent motionEvent);

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        onTouchEvent(motionEvent);
    }
}
