package logging;

/** Stands in for the ads SDK's log call whose message the shrinker removed: only the level is left. */
public final class Log {
    private Log() {
    }

    public static void log(int level) {
    }
}
