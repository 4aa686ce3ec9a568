package app.anim;

import java.util.ArrayList;

/** Stands in for androidx.fragment's FragmentManager: its queue of pending actions. */
public class ScrollableFragment {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** Runs and clears the queued actions; answers whether any ran. */
    public boolean executePending(boolean allowStateLoss) {
        ArrayList<Runnable> actions;
        synchronized (pendingActions) {
            actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }
}
