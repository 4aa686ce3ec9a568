package app.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Stands in for RecyclerView.LayoutManager as the code names it: keeps the RecyclerView it is attached to. */
public class LayoutManagerHelper extends LinearLayoutManager {
    public RecyclerView recyclerView;

    public LayoutManagerHelper(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }
}
