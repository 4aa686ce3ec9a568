/*
 * d() has an empty body, so an earned reward triggers no action here.
 */
package app.reward;

import O1.l_2;

/** Earned-reward listener of the sticker- and effect-pack ads; the pack download follows the ad's dismissal. */
public final class RewardCallback implements l_2 {
    public RewardCallback(int mode) {
    }

    @Override
    public void d() {
    }
}
