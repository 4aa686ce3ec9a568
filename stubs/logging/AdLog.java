package logging;

/** Stands in for the ads SDK's logger. */
public final class AdLog {
    private AdLog() {
    }

    /** The message was removed by the shrinker; only the level is left. */
    public static void log(int level) {
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
