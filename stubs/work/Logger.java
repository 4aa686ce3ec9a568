package work;

/** Stands in for androidx.work.Logger in the form the code calls it (messages are built and dropped). */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /** Logger.tagWithPrefix: the tag under which a class logs. */
    public static String setTag(String tag) {
        // Unlike Logger.tagWithPrefix, which keeps only the first 20 characters of a longer tag,
        // this stub appends the whole tag.
        return "WM-" + tag;
    }

    public void debug() {
    }
}
