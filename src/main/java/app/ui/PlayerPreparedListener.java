/*
 * Media prepared callback. Mode 0 does nothing; any other mode makes playback loop and publishes
 * the player in a static field of VideoEffectActivity.
 */
package app.ui;

import android.media.MediaPlayer;

import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public PlayerPreparedListener(int i) {
        this.mode = i;
    }

    private final void noOp(MediaPlayer mediaPlayer) {}

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                return;
            default:
                mediaPlayer.setLooping(true);
                // The static field holds the most recently prepared player, and each new prepare
                // overwrites it.
                VideoEffectActivity.backgroundPlayer = mediaPlayer;
                return;
        }
    }
}
