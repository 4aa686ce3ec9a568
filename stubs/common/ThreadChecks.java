package common;

import android.os.Looper;

/** Stands in for the consent SDK's thread precondition. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
