/*
 * Stores the result of an interstitial ad load in a shared AdManager: the loaded ad on success,
 * null on failure. A failed load therefore also drops any ad an earlier load stored.
 */
package app.slideshow;

import fullscreen.InterstitialAd;

import app.ads.internal.AdManager;

import advertising.LoadAdError;

import interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adHolder;

    public AdLoadCallback(AdManager adManager) {
        this.adHolder = adManager;
    }

    @Override // interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adHolder.interstitialAd = null;
    }

    @Override // interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(Object obj) {
        // The object must be an InterstitialAd or the cast throws.
        this.adHolder.interstitialAd = (InterstitialAd) obj;
    }
}
