package app.ads.internal;

/** Stands in for ExoPlayer's SeekMap.SeekPoints as bundled in the ads SDK: the points around a seek time. */
public final class SeekPoints {
    /**
     * Both points are dropped, unlike ExoPlayer's SeekPoints.
     */
    public SeekPoints(SeekPoint first, SeekPoint second) {
    }
}
