/*
 * Stand-in for the ads SDK's interstitial load callback (InterstitialAdLoadCallback).
 */
package interstitial;

import advertising.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
