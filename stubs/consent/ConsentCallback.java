/*
 * Stand-in for the consent SDK's wrapper of a form-dismissed listener: hands the result on once.
 */
package consent;

import callbacks.ActivityCallback;

public class ConsentCallback {
    public final ActivityCallback listener;

    public ConsentCallback(ActivityCallback listener) {
        this.listener = listener;
    }

    public void onComplete(Object error) {
        listener.onConsentFormDismissed(error);
    }
}
