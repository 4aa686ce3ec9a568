/*
 * Media completion listener whose actionId chooses the target and the reaction. Id 0 hands off to
 * TrimAudioActivity.onPlaybackCompleted, and id 1 resets an audio player controller's UI and then
 * relays the event. Any other id pauses a video preview and records where it stopped.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import player.AudioPlayerController;

import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompletionActionListener implements MediaPlayer.OnCompletionListener {
    public final int actionId;
    public final Object target;

    public CompletionActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.actionId) {
            case 0:
                ((TrimAudioActivity) this.target).onPlaybackCompleted();
                break;
            case 1:
                AudioPlayerController audioPlayerController = (AudioPlayerController) this.target;
                ((SeekBar) audioPlayerController.seekBar).setProgress(0);
                audioPlayerController.updateTime(0);
                View view = (View) audioPlayerController.playView;
                if (view != null) {
                    view.setVisibility(0);
                }
                View view2 = (View) audioPlayerController.pauseView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // Relays completion to each registered listener in list order, passing the same
                // MediaPlayer, after the controller's own UI reset.
                Iterator it = ((ArrayList) audioPlayerController.completionListeners).iterator();
                while (it.hasNext()) {
                    ((MediaPlayer.OnCompletionListener) it.next()).onCompletion(mediaPlayer);
                }
                break;
            default:
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) this.target;
                MediaPlayer mediaPlayer2 = videoEffectActivity.previewPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.pause();
                    // The position is in milliseconds, so integer division gives whole seconds:
                    // 2500 ms stores 2.
                    videoEffectActivity.selectedIndex = videoEffectActivity.previewPlayer.getCurrentPosition() / 1000;
                    videoEffectActivity.previewPlayer.getCurrentPosition();
                }
                break;
        }
    }
}
