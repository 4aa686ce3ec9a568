/*
 * Stand-in for the ads SDK's rewarded-ad loading (RewardedAd.load) as the pack screens call it: no
 * network; the ad loads at once.
 */
package app.ads.internal;

import android.content.Context;

import Q1.a;
import app.ads.AdRequestWrapper;

public class InterstitialLoader {
    public static void load(Context context, String adUnitId, AdRequestWrapper request, a callback) {
        // Calls back at once on the caller's thread and never fails.
        callback.d(new fd(adUnitId));
    }
}
