package actionmode;

import android.view.ActionMode;

/** Stands in for appcompat's action-mode wrapper: finishing it finishes the platform action mode. */
public class ActionModeHandle {
    public final ActionMode mode;

    public ActionModeHandle(ActionMode mode) {
        this.mode = mode;
    }

    public void finish() {
        mode.finish();
    }
}
