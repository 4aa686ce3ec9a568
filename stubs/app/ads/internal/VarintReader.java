package app.ads.internal;

/** Stands in for ExoPlayer's Matroska VarintReader as bundled in the ads SDK. */
public final class VarintReader {
    public VarintReader(int state) {
    }
}
