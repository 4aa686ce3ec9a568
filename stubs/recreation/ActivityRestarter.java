package recreation;

import android.os.IBinder;

import java.lang.reflect.Method;

/** Stands in for androidx.core's ActivityRecreator: ActivityThread's performStopActivity, found by reflection when present. */
public final class ActivityRestarter {
    public static final Method stopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method stopWithoutReason = find(IBinder.class, boolean.class);

    private ActivityRestarter() {
    }

    private static Method find(Class... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
