/*
 * Loads the chosen song's SoundFile on a worker thread, then shows it in WaveformView with two
 * MarkerViewCutter markers for the range. Marker positions, the scroll offset and the playback
 * line are all kept in waveform pixels at the current zoom. They are turned into milliseconds
 * through WaveformView only when playing or zooming, so a zoom converts the markers to time and
 * back. A main-thread handler runs the posted ActivityRunnables and the 100 ms playback loop, and
 * onDestroy clears it before releasing the player.
 */
package com.quatanix.anniversaryvideo.MusicData;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.AppContext;
import app.ui.callbacks.ActivityRunnable;
import app.ui.callbacks.CancelActionListener;
import app.ui.callbacks.CompletionActionListener;
import app.ui.callbacks.DialogClickListener;
import app.ui.callbacks.SongListAdapter;
import app.ui.callbacks.TrimAudioClickListener;
import app.ui.callbacks.TrimListener;
import audio.SoundFile;
import listeners.ReloadListener;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import java.io.File;
import java.io.IOException;

/**
 * Cuts the song chosen on SelectSongActivity: its waveform with a start and an end marker, a
 * preview of the range, and Save, which writes the range to .temp_audio and returns it.
 */
public class TrimAudioActivity extends AppContext implements TrimListener {
    public Context context;
    public Handler handler;
    public Runnable timerRunnable;
    public WaveformView waveformView;
    public MarkerViewCutter markerStart;
    public MarkerViewCutter markerEnd;
    /**
     * onCreate assigns the same two views to both pairs of names.
     */
    public MarkerViewCutter startMarker;
    public MarkerViewCutter endMarker;
    public TextView startText;
    public TextView endText;
    public TextView lengthText;
    public boolean m_bEnableMove;
    public boolean m_bMarkerCaptured;
    public float x_first;
    public int mpStartPosFirst;
    public int mpEndPosFirst;
    /**
     * Start of the range in pixels at the current zoom, kept within 0..ntotalFrames.
     */
    public int markerLeft;
    public int markerRight;
    public int lastStartPos = -1;
    public int lastEndPos = -1;
    /**
     * Holds waveformView.maxPos(), the pixel width of the whole sound at the current zoom, and
     * bounds both markers.
     */
    public int ntotalFrames;
    /**
     * The waveform view's width, read again on every updateDisplay; it is 0 before layout.
     */
    public int mnTrackWidthTotal;
    public boolean startMarkerReady;
    public boolean endMarkerReady;
    public MediaPlayer player;
    public boolean isPlaying;
    public int playStartMsec;
    public int playEndMsec;
    public String audioPath;
    public String filename;
    public File file;
    public SoundFile soundFile;
    public boolean shareEnabled;
    public boolean dialogShowing;
    /**
     * Pixels between the start of the sound and the left edge of the view.
     */
    private int offset;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trim_audio);
        context = this;
        handler = new Handler(Looper.getMainLooper());
        waveformView = findViewById(R.id.trim_waveform);
        markerStart = startMarker = findViewById(R.id.trim_marker_start);
        markerEnd = endMarker = findViewById(R.id.trim_marker_end);
        startMarker.setMarkerId(0);
        endMarker.setMarkerId(1);
        startMarker.setListener(this);
        endMarker.setListener(this);
        // Alpha 0 makes the markers invisible at first.
        startMarker.setAlpha(0);
        endMarker.setAlpha(0);
        startText = findViewById(R.id.trim_start_text);
        endText = findViewById(R.id.trim_end_text);
        lengthText = findViewById(R.id.trim_length_text);
        findViewById(R.id.trim_zoom_in).setOnClickListener(new TrimAudioClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new TrimAudioClickListener(this, 1));
        findViewById(R.id.trim_cancel).setOnClickListener(new TrimAudioClickListener(this, 2));
        findViewById(R.id.trim_forward).setOnClickListener(new TrimAudioClickListener(this, 3));
        findViewById(R.id.trim_play).setOnClickListener(new TrimAudioClickListener(this, 4));
        findViewById(R.id.trim_rewind).setOnClickListener(new TrimAudioClickListener(this, 5));
        findViewById(R.id.trim_share).setOnClickListener(new TrimAudioClickListener(this, 6));
        findViewById(R.id.trim_save).setOnClickListener(new TrimAudioClickListener(this, 7));
        findViewById(R.id.trim_zoom_out).setOnClickListener(new TrimAudioClickListener(this, 8));
        // An out-of-range index leaves audioPath null, so no sound is loaded and playback never
        // starts.
        if (MyApplication.selectedSongIndex >= 0 && MyApplication.selectedSongIndex < MyApplication.songList.size()) {
            audioPath = MyApplication.songList.get(MyApplication.selectedSongIndex).path;
        }
        timerRunnable = new ActivityRunnable(this, 3);
        handler.post(timerRunnable);
        if (audioPath != null) {
            loadSound(audioPath);
        }
    }

    /** Reads the song off the main thread, then shows it with the whole song selected. */
    private void loadSound(String path) {
        new Thread(() -> {
            try {
                SoundFile loaded = SoundFile.create(path, new ReloadListener(1));
                // Results return through the main-thread handler, because views may only be
                // touched on that thread.
                handler.post(() -> onSoundLoaded(loaded));
            } catch (IOException e) {
                handler.post(() -> showError(R.string.load_error, e));
            }
        }).start();
    }

    private void onSoundLoaded(SoundFile loaded) {
        soundFile = loaded;
        waveformView.setSoundFile(loaded);
        // create returns null for a file it can't play; the waveform still shows, but onPlay then
        // does nothing.
        player = MediaPlayer.create(this, android.net.Uri.fromFile(new File(audioPath)));
        if (player != null) {
            player.setOnCompletionListener(new CompletionActionListener(this, 0));
        }
        ntotalFrames = waveformView.maxPos();
        markerLeft = 0;
        // The whole song starts selected: from pixel 0 to the full waveform width.
        markerRight = ntotalFrames;
        handler.post(new ActivityRunnable(this, 1));
        handler.post(new ActivityRunnable(this, 2));
        updateDisplay();
    }

    public int clampPosition(int pos) {
        // With ntotalFrames at 0, every position clamps to 0.
        return Math.max(0, Math.min(pos, ntotalFrames));
    }

    public void setScrollOffset(int newOffset) {
        // The upper bound lets the view scroll until the sound's end sits mid-view; with 2000 px
        // in total and a 600 px view, offsets run from 0 to 1700.
        offset = Math.max(0, Math.min(newOffset, Math.max(0, ntotalFrames - mnTrackWidthTotal / 2)));
    }

    /** Moves the markers over their positions on the waveform and redraws it. */
    public void updateDisplay() {
        mnTrackWidthTotal = waveformView.getWidth();
        waveformView.setParameters(markerLeft, markerRight, offset);
        placeMarker(startMarker, markerLeft);
        placeMarker(endMarker, markerRight);
        waveformView.invalidate();
    }

    private void placeMarker(MarkerViewCutter marker, int pos) {
        int width = 90;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Centres the 90 px marker on pos in view coordinates: a marker at 500 with offset 200
        // gets leftMargin 255.
        params.leftMargin = pos - offset - width / 2;
        marker.setLayoutParams(params);
    }

    public void onMarkerFocused(MarkerViewCutter marker) {
        // Centres the focused marker in the view, clamped by setScrollOffset.
        setScrollOffset((marker == startMarker ? markerLeft : markerRight) - mnTrackWidthTotal / 2);
        updateDisplay();
    }

    public void zoomIn() {
        zoom(true);
    }

    public void zoomOut() {
        zoom(false);
    }

    private void zoom(boolean in) {
        // Marker times are read before the zoom changes, because the pixel-to-time scale changes
        // with it.
        int startMsec = waveformView.pixelsToMillisecs(markerLeft);
        int endMsec = waveformView.pixelsToMillisecs(markerRight);
        // At the last zoom level nothing changes. Going from 1 to 2 px per frame turns a marker at
        // 300 px into about 600 px.
        if (in ? waveformView.zoomIn() : waveformView.zoomOut()) {
            ntotalFrames = waveformView.maxPos();
            markerLeft = clampPosition(waveformView.millisecsToPixels(startMsec));
            markerRight = clampPosition(waveformView.millisecsToPixels(endMsec));
            // Scrolls so the start marker is centred.
            setScrollOffset(markerLeft - mnTrackWidthTotal / 2);
            updateDisplay();
        }
    }

    /** Plays from startPosition (pixels) to the end marker, or pauses when already playing. */
    public void onPlay(int startPosition) {
        // A press while playing acts as pause.
        if (isPlaying) {
            handlePause();
            return;
        }
        if (player == null) {
            return;
        }
        playStartMsec = waveformView.pixelsToMillisecs(startPosition);
        // The stop time is the end marker's position, checked by updatePlayback on every tick.
        playEndMsec = waveformView.pixelsToMillisecs(markerRight);
        player.seekTo(playStartMsec);
        player.start();
        isPlaying = true;
        updatePlayback();
    }

    public void handlePause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        isPlaying = false;
        // -1 matches no column in onDraw, which hides the playback line.
        waveformView.setPlayback(-1);
        updateDisplay();
    }

    /** Follows the preview on the waveform and stops it at the end marker. */
    public void updatePlayback() {
        // Returning here ends the polling loop once a pause has cleared isPlaying.
        if (!isPlaying) {
            return;
        }
        int now = player.getCurrentPosition();
        // Stops at the end marker's time even though the file itself plays on.
        if (now >= playEndMsec) {
            handlePause();
            return;
        }
        waveformView.setPlayback(waveformView.millisecsToPixels(now));
        waveformView.invalidate();
        // Polls again in 100 ms through a new ActivityRunnable.
        handler.postDelayed(new ActivityRunnable(this, 0), 100);
    }

    public void onPlaybackCompleted() {
        handlePause();
    }

    /** The time at a waveform position, as mm:ss. */
    public String formatTime(int pixels) {
        // The cast truncates before the multiplication, so 83.7 s becomes 83000 ms.
        return SongListAdapter.formatDuration((int) waveformView.pixelsToSeconds(pixels) * 1000);
    }

    public void showError(int messageResId, Exception e) {
        // Set before the dialog appears; the OK and cancel listeners deal with its closing.
        dialogShowing = true;
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(getResources().getText(messageResId))
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0))
                .setOnCancelListener(new CancelActionListener(this, 0))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, which stops the playback loop before the
        // player is released.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
