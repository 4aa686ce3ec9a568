package app.ads.internal;

/** Stands in for ExoPlayer's EbmlProcessor as bundled in the ads SDK: receives parsed elements. */
public interface ElementProcessor {
}
