/*
 * Stand-in for the ads SDK's native-ad loaded listener (NativeAd.OnNativeAdLoadedListener).
 */
package app.ads;

import app.ads.internal.NativeAd;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
