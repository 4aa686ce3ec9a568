package logging;

/** Stands in for Play-services' task failure logger. */
public final class Logger {
    private Logger() {
    }

    public static void log(Exception exception) {
        android.util.Log.w("Tasks", "Task failed", exception);
    }
}
