package sheets;

import android.view.View;

/** Stands in for material's BottomSheetBehavior.StateSettlingTracker: posts the settle step until it ends. */
public class SettleTracker {
    public final Object behavior;
    public final View view;
    public Runnable step;
    public int targetState;
    public boolean posted;

    public SettleTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingToState(int state) {
        this.targetState = state;
        if (!posted && step != null) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
