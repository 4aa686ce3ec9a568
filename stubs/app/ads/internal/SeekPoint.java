package app.ads.internal;

/** Stands in for ExoPlayer's SeekPoint as bundled in the ads SDK: a time and its byte position. */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
