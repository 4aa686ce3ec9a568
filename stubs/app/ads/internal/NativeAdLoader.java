/*
 * Stand-in for the ads SDK's rewarded-ad loading (RewardedAd.load) as the start-title screen calls
 * it: no network; the ad loads at once.
 */
package app.ads.internal;

import android.content.Context;

import Q1.a;
import app.ads.banner.AdRequest;

public class NativeAdLoader {
    public static void load(Context context, String adUnitId, AdRequest request, a callback) {
        // Calls back at once on the caller's thread and never fails.
        callback.d(new fd(adUnitId));
    }
}
