/*
 * Holds a single MainActivity reference, set once at construction and never changed.
 */
package app.ui;

import com.quatanix.anniversaryvideo.Activity.MainActivity;

public final class MainActivityRef {

    public final MainActivity activity;

    public MainActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
