/*
 * Stand-in for the ads SDK's rewarded-ad load callback (RewardedAdLoadCallback): d() is
 * onAdLoaded, b() onAdFailedToLoad.
 */
package Q1;

import O1.i_2;

public abstract class a {
    public void d(Object ad) {
    }

    public void b(i_2 error) {
    }
}
