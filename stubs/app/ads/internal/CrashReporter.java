package app.ads.internal;

import android.content.Context;

/** Stands in for the ads SDK's crash reporter: logs the failure under the call it happened in. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter from(Context context) {
        return INSTANCE;
    }

    public void report(String where, Throwable error) {
        android.util.Log.w("Ads", where, error);
    }
}
