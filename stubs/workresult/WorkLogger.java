package workresult;

/** Stands in for androidx.work.Logger where the shrinker left only the calls (messages are dropped). */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug() {
    }

    public void error() {
    }

    public void info(Throwable error) {
        android.util.Log.i("WM", "", error);
    }

    public void error(Throwable error) {
        android.util.Log.e("WM", "", error);
    }
}
