package app.recycler;

import android.animation.ValueAnimator;

/** Stands in for RecyclerView's FastScroller: its show/hide animator and animation state (0 out, 1 in, 2 visible, 3 out). */
public class SlideAnimator {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int state;
}
