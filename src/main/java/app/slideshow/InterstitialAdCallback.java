/*
 * Handles full-screen interstitial events for an AdManager. After the ad is dismissed or fails to
 * show, the holder's afterAd callback opens the next screen, and an ad is cleared from the holder
 * once it is shown.
 */
package app.slideshow;

import android.app.Activity;
import android.os.Handler;

import ads.AdError;
import app.ads.internal.AdManager;

import app.export.DispatchRunnable;

import advertising.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdManager adHolder;

    public InterstitialAdCallback(AdManager adManager, Activity activity) {
        this.adHolder = adManager;
        this.activity = activity;
    }

    @Override // advertising.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        SlideshowCallback afterAd = this.adHolder.afterAd;
        if (afterAd != null) {
            afterAd.openNextScreen();
        }
        // Posts DispatchRunnable code 9 on the calling thread's Looper after 60000 ms, which is
        // one minute. Only a dismissal schedules it; a failure to show does not.
        new Handler().postDelayed(new DispatchRunnable(this, 9), 60000L);
    }

    @Override // advertising.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SlideshowCallback afterAd = this.adHolder.afterAd;
        if (afterAd != null) {
            afterAd.openNextScreen();
        }
    }

    @Override // advertising.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Clears the stored ad as soon as it is on screen, so the holder has no ad until
        // AdLoadCallback stores another.
        this.adHolder.interstitialAd = null;
    }
}
