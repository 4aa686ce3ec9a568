/*
 * One controller serves three editor hosts and picks the host by instanceof on each call. play,
 * pause and reset branch on the host type and touch that host's player, views or handler. play and
 * pause set paused and playing together, and run reads paused to keep or stop the frame loop. The
 * alias methods only forward to these three. The static helpers skip null players and catch
 * IllegalStateException, leaving a player in a bad state as it is.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.ui.AnimationVisibilityListener;
import app.ui.ViewAnimationListener;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;

/**
 * Plays and pauses an editor's preview. On MultiImageActivity it is the frame tick, posted on the
 * activity's handler 30 times per image; on SingleImageVideoActivity it drives the music and the
 * play overlay; on VideoEffectActivity the video and the music preview.
 */
public final class PlaybackController implements Runnable {
    public final Object target;
    public final Object host;
    /**
     * Starts true, so a run before play does nothing.
     */
    public boolean paused = true;
    public boolean playing;

    public PlaybackController(MultiImageActivity activity) {
        this(activity, 0);
    }

    public PlaybackController(Object owner, int mode) {
        this.target = owner;
        // target and host are the same object; every method reads host.
        this.host = owner;
    }

    @Override
    public void run() {
        // Ends the loop when paused, and also on hosts other than MultiImageActivity, which have
        // no frame tick.
        if (paused || !(host instanceof MultiImageActivity)) {
            return;
        }
        MultiImageActivity activity = (MultiImageActivity) host;
        activity.showNextFrame();
        // Rechecked after showNextFrame, so a pause during it ends the loop. removeCallbacks comes
        // first so at most one tick stays queued.
        if (!paused) {
            activity.handler.removeCallbacks(this);
            // The delay splits duration seconds into 30 frames: a duration of 3.0 gives 3 * 1000 /
            // 30 = 100 ms.
            activity.handler.postDelayed(this, (long) (activity.duration * 1000.0f / 30.0f));
        }
    }

    public void play() {
        paused = false;
        playing = true;
        if (host instanceof MultiImageActivity) {
            MultiImageActivity activity = (MultiImageActivity) host;
            // Clearing before posting keeps a second play call from queuing a second tick.
            activity.handler.removeCallbacks(this);
            activity.handler.post(this);
            startMusic(activity.mediaPlayer);
            // The footer fades out over 300 ms, and ViewAnimationListener gets this controller
            // with tag 0.
            fadeOut(activity.footerView, new ViewAnimationListener(this, 0));
        } else if (host instanceof SingleImageVideoActivity) {
            SingleImageVideoActivity activity = (SingleImageVideoActivity) host;
            startMusic(activity.mediaPlayer);
            fadeOut(activity.overlayView, new AnimationVisibilityListener(this, 0));
        } else if (host instanceof VideoEffectActivity) {
            VideoEffectActivity activity = (VideoEffectActivity) host;
            // A null video view is skipped, but the music preview still starts.
            if (activity.videoView != null) {
                activity.videoView.start();
            }
            startMusic(activity.previewPlayer);
        }
    }

    public void pause() {
        paused = true;
        playing = false;
        if (host instanceof MultiImageActivity) {
            MultiImageActivity activity = (MultiImageActivity) host;
            activity.handler.removeCallbacks(this);
            activity.pauseMusic();
            // show clears any fade still running before it makes the footer visible again.
            show(activity.footerView);
        } else if (host instanceof SingleImageVideoActivity) {
            SingleImageVideoActivity activity = (SingleImageVideoActivity) host;
            pauseMusic(activity.mediaPlayer);
            show(activity.overlayView);
        } else if (host instanceof VideoEffectActivity) {
            VideoEffectActivity activity = (VideoEffectActivity) host;
            if (activity.videoView != null) {
                activity.videoView.pause();
            }
            pauseMusic(activity.previewPlayer);
        }
    }

    /** Pauses and rewinds to the start. */
    public void reset() {
        // reset always leaves playback paused; restart calls play after it.
        pause();
        if (host instanceof MultiImageActivity) {
            MultiImageActivity activity = (MultiImageActivity) host;
            // The frame counter and the music both go back to the start.
            activity.currentFrame = 0;
            seekMusic(activity.mediaPlayer, 0);
        } else if (host instanceof SingleImageVideoActivity) {
            seekMusic(((SingleImageVideoActivity) host).mediaPlayer, 0);
        } else if (host instanceof VideoEffectActivity) {
            VideoEffectActivity activity = (VideoEffectActivity) host;
            if (activity.videoView != null) {
                activity.videoView.seekTo(0);
            }
            // The music preview seeks to selectedIndex seconds rather than to 0: index 4 gives
            // 4000 ms.
            seekMusic(activity.previewPlayer, activity.selectedIndex * 1000);
        }
    }

    public void start() {
        play();
    }

    public void startPlayback() {
        play();
    }

    public void stop() {
        pause();
    }

    public void stopPlayback() {
        pause();
    }

    public void restart() {
        reset();
        play();
    }

    public void refresh() {
        // Runs one tick directly, which does nothing while paused.
        run();
    }

    private static void startMusic(MediaPlayer player) {
        // isPlaying and start throw IllegalStateException when the player is in its error or
        // released state; the catch leaves the player as it is.
        try {
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException ignored) {
            // A stopped player is started again only after it is prepared.
        }
    }

    private static void pauseMusic(MediaPlayer player) {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * msec is measured in milliseconds from the start of the track.
     */
    private static void seekMusic(MediaPlayer player, int msec) {
        try {
            if (player != null) {
                player.seekTo(msec);
            }
        } catch (IllegalStateException ignored) {
        }
    }

    private static void fadeOut(View view, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        // Opacity goes from 1 to 0 in 300 ms. Without setFillAfter the view draws at full opacity
        // again when the animation ends, unless the listener changes it.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    private static void show(View view) {
        if (view != null) {
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);
        }
    }
}
