/*
 * Animation callbacks that show or hide MultiImageActivity's footerView around an animation tied
 * to a PlaybackController. The controller's host must be a MultiImageActivity, or the casts throw.
 * Every type shows the footer when the animation starts. Only type 0 hides it again when the
 * animation ends, as INVISIBLE so it keeps its layout space. Repeats change nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;

import app.media.PlaybackController;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final PlaybackController owner;

    public ViewAnimationListener(PlaybackController playbackController, int i) {
        this.type = i;
        this.owner = playbackController;
    }

    private final void ignoreStart(Animation anim) {
    }

    private final void ignoreEnd(Animation anim) {
    }

    private final void ignoreRepeat(Animation anim) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                ((MultiImageActivity) this.owner.host).footerView.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                ((MultiImageActivity) this.owner.host).footerView.setVisibility(View.VISIBLE);
                return;
            default:
                ((MultiImageActivity) this.owner.host).footerView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
