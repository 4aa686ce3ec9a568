package app.drawable;

import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;

/** Stands in for appcompat's animating DrawableContainer: steps to its next frame. */
public class AnimatedDrawable extends AnimationDrawable {
    public int frame;

    public void advance(boolean schedule) {
        int count = getNumberOfFrames();
        if (count == 0) {
            return;
        }
        frame = (frame + 1) % count;
        selectDrawable(frame);
        if (schedule) {
            scheduleSelf(this, SystemClock.uptimeMillis() + getDuration(frame));
        }
    }
}
