/*
 * Stand-in for the ads SDK's earned-reward listener (OnUserEarnedRewardListener).
 */
package O1;

public interface l_2 {
    /**
     * Takes no reward item, unlike the SDK's onUserEarnedReward.
     */
    void d();
}
