package app.ads.internal;

/** Stands in for ExoPlayer's TimestampAdjuster as bundled in the ads SDK. */
public class TimestampAdjuster {
}
