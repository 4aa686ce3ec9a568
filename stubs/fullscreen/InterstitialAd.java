/*
 * Stand-in for the ads SDK's interstitial ad (InterstitialAd): showing it reports it shown and
 * then dismissed, so the flow waiting on it goes on.
 */
package fullscreen;

import android.app.Activity;

import advertising.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Nothing is displayed and the activity goes unused, unlike the SDK's ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
