package app.ads.internal;

/** Stands in for ExoPlayer's ExtractorInput as bundled in the ads SDK. */
public interface InputReader {
    /** Fills target[offset, offset + length); returns false at the end of input when allowed. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
