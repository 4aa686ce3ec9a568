/*
 * Stand-in for the ads SDK's rewarded ad (RewardedAd): no network; showing it reports, on the main
 * thread, the ad shown, then dismissed, then the reward earned, so the flow waiting on it goes on.
 * c.b is its full-screen content callback.
 */
package app.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import O1.l_2;
import advertising.FullScreenContentCallback;

public class fd {
    public final Callbacks c = new Callbacks();

    public fd(String adUnitId) {
    }

    public void b(Activity activity, l_2 rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = c.b;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
            rewardListener.d();
        });
    }

    public static class Callbacks {
        public FullScreenContentCallback b;
    }
}
