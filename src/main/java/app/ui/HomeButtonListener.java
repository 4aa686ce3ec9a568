/*
 * Forwards a shortcut click to activity.firstOption by simulating a click on it, so the shortcut
 * runs exactly what that view's own listener runs.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

/** The home screen's three shortcut buttons (Quotes, Anniversary, Create): each starts a new video like the Create tile. */
public final class HomeButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public HomeButtonListener(MainActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstOption.performClick();
    }
}
