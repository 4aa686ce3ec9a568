package webbridge;

/** Stands in for the ads SDK's once-per-process record of whether evaluateJavascript works. */
public final class JsSupportState {
    public static Boolean supported;

    private JsSupportState() {
    }
}
