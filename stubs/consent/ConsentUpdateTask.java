/*
 * Stand-in for the consent SDK's consent-information update (requestConsentInfoUpdate): no
 * network; the update succeeds and the success listener is told on the main thread.
 */
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callbacks.ActivityCallback;
import consentflow.ConsentUpdateListener;
import consentparams.RequestParameters;

public class ConsentUpdateTask implements Runnable {
    private final ConsentUpdateListener successListener;

    public ConsentUpdateTask(ConsentRequester requester, Activity activity, RequestParameters params,
            ConsentUpdateListener successListener, ActivityCallback failureListener, int kind) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        // Always succeeds without a network request; the SDK may report failure to its failure
        // listener instead.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
