package app.reward;

import O1.l_2;

/** Earned-reward listener of the effect-pack ad; the pack download follows the ad's dismissal. */
public final class SimpleRewardCallback implements l_2 {
    @Override
    public void d() {
    }
}
