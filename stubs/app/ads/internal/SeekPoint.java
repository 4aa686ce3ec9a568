package app.ads.internal;

/** Stands in for ExoPlayer's SeekPoint as bundled in the ads SDK: a time and its byte position. */
public final class SeekPoint {
    /**
     * Time and position are dropped, unlike ExoPlayer's SeekPoint.
     */
    public SeekPoint(long timeUs, long position) {
    }
}
