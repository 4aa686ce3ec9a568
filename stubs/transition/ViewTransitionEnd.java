package transition;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for androidx.fragment's end-of-transition step: the container, its view and the operation to complete. */
public class ViewTransitionEnd {
    public final ViewGroup container;
    public final View view;
    public final Operation operation;

    public ViewTransitionEnd(ViewGroup container, View view, Operation operation) {
        this.container = container;
        this.view = view;
        this.operation = operation;
    }

    /** Stands in for SpecialEffectsController.Operation: runs its completion listeners once. */
    public static class Operation {
        public final java.util.List<Runnable> completionListeners = new java.util.ArrayList<>();
        public boolean completed;

        public void complete() {
            if (completed) {
                return;
            }
            completed = true;
            for (Runnable listener : completionListeners) {
                listener.run();
            }
        }
    }
}
