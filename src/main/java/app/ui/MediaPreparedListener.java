/*
 * MediaPlayer prepared callback whose work depends on type. For 0 and 1 it stores the clip's
 * duration in milliseconds into a TimedValue and stops the player. For any other type it keeps the
 * player as VideoEffectActivity's muted background player and rewinds that activity's video.
 */
package app.ui;

import android.media.MediaPlayer;

import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;

import app.model.TimedValue;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final Object target;

    /**
     * target must match the cast its type uses, or onPrepared throws ClassCastException.
     */
    public MediaPreparedListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (this.type) {
            case 0:
                ((TimedValue) this.target).timestamp = (long) mp.getDuration();
                mp.stop();
                return;
            case 1:
                ((TimedValue) this.target).timestamp = (long) mp.getDuration();
                mp.stop();
                return;
            default:
                VideoEffectActivity.backgroundPlayer = mp;
                mp.setVolume(0.0f, 0.0f);
                ((VideoEffectActivity) this.target).videoView.seekTo(0);
                return;
        }
    }
}
