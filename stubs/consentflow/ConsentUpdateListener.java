/*
 * Stand-in for the consent SDK's "load and show the consent form if required" step that follows a
 * successful update: no form is ever required, so the gathering ends at once.
 */
package consentflow;

import android.app.Activity;

import callbacks.ActivityCallback;

public class ConsentUpdateListener {
    public final ActivityCallback callback;

    public ConsentUpdateListener(Activity activity, ActivityCallback callback) {
        this.callback = callback;
    }

    public void onConsentInfoUpdateSuccess() {
        // Shows no form, unlike UMP when consent is required.
        callback.onConsentFormDismissed(null);
    }
}
