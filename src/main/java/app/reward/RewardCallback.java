package app.reward;

import O1.l_2;

/** Earned-reward listener of the sticker-pack ad; the pack download follows the ad's dismissal. */
public final class RewardCallback implements l_2 {
    public final int mode;

    public RewardCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void d() {
    }
}
