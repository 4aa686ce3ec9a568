package app.ads.internal;

/** Stands in for ExoPlayer's ElementaryStreamReader as bundled in the ads SDK: the PES payload consumer. */
public interface PayloadReader {
}
