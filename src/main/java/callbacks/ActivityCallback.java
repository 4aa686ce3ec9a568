/*
 * Forwards onConsentFormDismissed to target only when target is another ActivityCallback; with any
 * other target the call does nothing.
 */
package callbacks;

/**
 * The end of the consent gathering that MainActivity starts; built around another ActivityCallback
 * it is the failure listener and hands the error on to it.
 */
public class ActivityCallback {
    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }

    public void onConsentFormDismissed(Object error) {
        if (target instanceof ActivityCallback) {
            ((ActivityCallback) target).onConsentFormDismissed(error);
        }
    }
}
