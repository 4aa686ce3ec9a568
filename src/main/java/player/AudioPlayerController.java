/*
 * Keeps one MediaPlayer at a time, reached through getInstance, together with the views and
 * listener lists that screens attach to it. init must run before play: it releases any earlier
 * player and views and creates the main-thread Handler on which play posts progressTask. stop
 * pauses, rewinds and shows 0 through onProgress. release frees the player and drops every
 * attached view and listener.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.export.DispatchRunnable;
import app.ui.callbacks.CompletionActionListener;
import app.ui.callbacks.SongListAdapter;

import java.util.ArrayList;

/**
 * The one song preview player: play and pause views, a seek bar that follows the song every
 * 100 ms, and the elapsed and total time.
 */
public final class AudioPlayerController {
    /**
     * Created on first use and never cleared, so the views it holds stay referenced until release
     * or the next init drops them.
     */
    private static AudioPlayerController instance;

    public MediaPlayer mediaPlayer;
    public View playView;
    public View pauseView;
    public SeekBar seekBar;
    public TextView durationView;
    public TextView elapsedView;
    public final ArrayList<View.OnClickListener> playListeners = new ArrayList<>();
    public final ArrayList<View.OnClickListener> pauseListeners = new ArrayList<>();
    public final ArrayList<MediaPlayer.OnCompletionListener> completionListeners = new ArrayList<>();
    public Handler handler;
    /**
     * Built with tag 28; play removes any queued copy before posting it again.
     */
    private final Runnable progressTask = new DispatchRunnable(this, 28);

    public static AudioPlayerController getInstance() {
        if (instance == null) {
            instance = new AudioPlayerController();
        }
        return instance;
    }

    /** Prepares the song; the views and listeners of an earlier song are dropped. */
    public void init(Context context, Uri uri) {
        // release runs first, so a new song also loses the views and listeners set for the
        // previous one; screens must attach them again after init.
        release();
        mediaPlayer = MediaPlayer.create(context, uri);
        // MediaPlayer.create gives null when the uri cannot be prepared. That becomes an
        // exception, leaving mediaPlayer null and handler as it was.
        if (mediaPlayer == null) {
            throw new IllegalStateException("Cannot play " + uri);
        }
        mediaPlayer.setOnCompletionListener(new CompletionActionListener(this, 1));
        // The handler is bound to the main looper, so the posted progress work runs on the main
        // thread whichever thread calls play.
        handler = new Handler(Looper.getMainLooper());
    }

    public void play() {
        // Without init, or after release, play does nothing; handler is only read past this check.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        showPlaying(true);
        // Removing before posting keeps repeated play calls from running two progress loops side
        // by side.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void pause() {
        // A player that is not playing is left alone, but the views switch to the paused look
        // either way.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        showPlaying(false);
    }

    public void stop() {
        pause();
        if (mediaPlayer != null) {
            // seekTo(0) alone would leave the old time on screen, so onProgress(0) shows 0 as
            // elapsed.
            mediaPlayer.seekTo(0);
            onProgress(0);
        }
    }

    public void release() {
        // handler itself stays set after release; only its queued progressTask is removed.
        if (handler != null) {
            handler.removeCallbacks(progressTask);
        }
        if (mediaPlayer != null) {
            // With mediaPlayer null, play and stop do nothing and updateTime skips the total
            // length.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playView = null;
        pauseView = null;
        seekBar = null;
        durationView = null;
        elapsedView = null;
        playListeners.clear();
        pauseListeners.clear();
        completionListeners.clear();
    }

    /** Shows the total length and, once there is an elapsed view, the position msec. */
    public void updateTime(int msec) {
        if (durationView != null && mediaPlayer != null) {
            // The total length is written again on every update, so a duration view attached late
            // still shows it at the next update.
            durationView.setText(SongListAdapter.formatDuration(mediaPlayer.getDuration()));
        }
        if (elapsedView != null) {
            elapsedView.setText(SongListAdapter.formatDuration(msec));
        }
    }

    public void setElapsedView(TextView view) {
        elapsedView = view;
        // A newly attached elapsed view is filled at once from the current position, or with 0
        // when there is no player.
        updateTime(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
    }

    public void onProgress(int msec) {
        updateTime(msec);
    }

    private void showPlaying(boolean playing) {
        if (playView != null) {
            // Only one of the two views is visible at a time: playing hides play and shows pause.
            playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseView != null) {
            pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
