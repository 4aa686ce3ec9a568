/*
 * Every position is kept in pixels at the chosen zoom, and the conversion methods turn pixels into
 * seconds, milliseconds or frames using the sound file's sample rate and samples per frame.
 * TrimAudioActivity sets the selection and scroll offset through setParameters and the line
 * through setPlayback, then calls invalidate itself; onDraw only reads that state. Every
 * conversion gives 0 until a sound file is set.
 */
package com.quatanix.anniversaryvideo.MusicData;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import audio.SoundFile;

/**
 * Draws a sound file's frame gains, one column per pixel, from the scroll offset on, with the
 * selected range and the playback position marked. At zoom factor z one frame takes z pixels.
 */
public class WaveformView extends View {
    /**
     * Pixels per frame, from a quarter up to four; zoomLevel indexes this array, and its start
     * value of 2 means one pixel per frame.
     */
    private static final double[] ZOOMS = {0.25, 0.5, 1, 2, 4};
    private final Paint wavePaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private SoundFile soundFile;
    private int zoomLevel = 2;
    private int offset;
    private int selectionStart;
    private int selectionEnd;
    private int playbackPos = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        playbackPaint.setColor(Color.WHITE);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        invalidate();
    }

    /** Pixels the whole sound takes at the current zoom. */
    public int maxPos() {
        // For example, 8000 frames at level 3 (2 px per frame) take 16000 px.
        return soundFile == null ? 0 : (int) (soundFile.getNumFrames() * ZOOMS[zoomLevel]);
    }

    public boolean zoomIn() {
        // Returns false at the last level so the caller can skip its update.
        if (zoomLevel == ZOOMS.length - 1) {
            return false;
        }
        zoomLevel++;
        return true;
    }

    public boolean zoomOut() {
        if (zoomLevel == 0) {
            return false;
        }
        zoomLevel--;
        return true;
    }

    public double pixelsToSeconds(int pixels) {
        if (soundFile == null) {
            return 0;
        }
        // A pixel is 1/z of a frame, and each frame covers samplesPerFrame samples: at 1152
        // samples per frame, 44100 Hz and zoom 1, 441 pixels come to 11.52 s.
        return pixels * (double) soundFile.getSamplesPerFrame() / (soundFile.getSampleRate() * ZOOMS[zoomLevel]);
    }

    public int pixelsToMillisecs(int pixels) {
        // Adding 0.5 rounds to the nearest millisecond.
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        if (soundFile == null) {
            return 0;
        }
        // The inverse of pixelsToMillisecs, rounded to the nearest pixel, so a round trip can move
        // a position by one pixel.
        return (int) (msecs / 1000.0 * soundFile.getSampleRate() * ZOOMS[zoomLevel] / soundFile.getSamplesPerFrame() + 0.5);
    }

    public int secondsToFrames(double seconds) {
        if (soundFile == null) {
            return 0;
        }
        // Ignores the zoom, so the result is a frame count rather than a pixel position.
        return (int) (seconds * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    /**
     * Only stores the values; callers invalidate the view to redraw it.
     */
    public void setParameters(int start, int end, int offset) {
        this.selectionStart = start;
        this.selectionEnd = end;
        this.offset = offset;
    }

    public void setPlayback(int pos) {
        this.playbackPos = pos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int[] gains = soundFile.getFrameGains();
        int height = getHeight();
        int middle = height / 2;
        for (int x = 0; x < getWidth(); x++) {
            int pos = offset + x;
            // At zoom 4, four columns show the same frame; at 0.25, only every fourth frame is
            // drawn.
            int frame = (int) (pos / ZOOMS[zoomLevel]);
            // Drawing stops after the last frame, which leaves the rest of the view blank.
            if (frame >= gains.length) {
                break;
            }
            // Gains are scaled from 0..255 to half the height: with middle 100, a gain of 128
            // draws 50 px above and below.
            int half = gains[frame] * middle / 255;
            // The playback column takes priority, then the half-open selection [start, end), then
            // the plain colour.
            Paint paint = pos == playbackPos ? playbackPaint : pos >= selectionStart && pos < selectionEnd ? selectedPaint : wavePaint;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
