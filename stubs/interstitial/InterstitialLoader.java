/*
 * Stand-in for the ads SDK's interstitial loading (InterstitialAd.load): no network; the ad loads
 * at once.
 */
package interstitial;

import android.content.Context;

import fullscreen.InterstitialAd;
import loading.LoadRequest;

public class InterstitialLoader {
    public static void load(Context context, String adUnitId, LoadRequest request, InterstitialAdLoadCallback callback) {
        // The callback runs before load returns and never reports a failure, unlike the SDK.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }
}
