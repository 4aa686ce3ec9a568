package delegate;

import android.app.Activity;

import host.HostCallback;

/** Stands in for androidx.activity's ComponentActivity back-press runnable: the activity's own back handling. */
public class ActivityDelegate implements HostCallback {
    public final Activity activity;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    public static void update(HostCallback host) {
        host.onBackPressed();
    }
}
