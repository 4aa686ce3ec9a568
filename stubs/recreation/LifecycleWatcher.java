package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stands in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated. */
public class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public Object current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Start and pause do nothing here; androidx's callbacks use them to queue a stop for the
     * destroyed activity.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
