/*
 * Casts its owner by mode on every change: 1 means a TextStickerActivity, and any other mode an
 * AudioPlayerController.
 */
package player;

import android.widget.SeekBar;

import com.quatanix.anniversaryvideo.Activity.TextStickerActivity;

/**
 * Mode 0 seeks the preview player when the user drags its bar; mode 1 sets the text sticker's
 * opacity (0 to 255).
 */
public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int mode;

    public SeekChangeListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 255 maps onto alpha 0.0 to 1.0, so 128 gives about 0.50.
        if (mode == 1) {
            ((TextStickerActivity) owner).editText.setAlpha(progress / 255.0f);
            return;
        }
        AudioPlayerController controller = (AudioPlayerController) owner;
        // Only user drags seek, so progress set by code never moves the song; the bar's progress
        // is taken as milliseconds.
        if (fromUser && controller.mediaPlayer != null) {
            controller.mediaPlayer.seekTo(progress);
            controller.updateTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
