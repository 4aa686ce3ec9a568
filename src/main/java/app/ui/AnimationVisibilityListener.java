/*
 * Shows the SingleImageVideoActivity's overlayView when an animation starts, and in mode 0 hides
 * it again when the animation ends. It reaches the activity through the PlaybackController's
 * target field, so that field must hold the activity. In other modes the overlay stays visible
 * after the animation ends.
 */
package app.ui;

import android.view.animation.Animation;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;

import app.media.PlaybackController;

public final class AnimationVisibilityListener implements Animation.AnimationListener {

    public final int mode;
    public final PlaybackController owner;

    public AnimationVisibilityListener(PlaybackController playbackController, int i) {
        this.mode = i;
        this.owner = playbackController;
    }

    private final void onAnimationCancel(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                ((SingleImageVideoActivity) this.owner.target).overlayView.setVisibility(4);
                break;
        }
    }

    private final void onAnimationFinish(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Both branches set 0 (View.VISIBLE), so start behaves the same in every mode.
        switch (this.mode) {
            case 0:
                ((SingleImageVideoActivity) this.owner.target).overlayView.setVisibility(0);
                break;
            default:
                ((SingleImageVideoActivity) this.owner.target).overlayView.setVisibility(0);
                break;
        }
    }

    private final void onAnimationUpdate(Animation animation) {
    }
}
