package overlay;

import android.app.Activity;

/** Stands in for the ads SDK's overlay: the activity it shows in and why it closed. */
public class OverlayController {
    public final Activity activity;
    public int closeReason;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }
}
