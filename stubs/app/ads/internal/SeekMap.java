package app.ads.internal;

/** Stands in for ExoPlayer's SeekMap as bundled in the ads SDK. */
public interface SeekMap {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();
}
