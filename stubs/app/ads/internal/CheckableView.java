package app.ads.internal;

/** Stands in for ExoPlayer's ParsableBitArray as bundled in the ads SDK: a byte array read up to a limit. */
public final class CheckableView {
    /**
     * Data and limit are dropped, unlike ParsableBitArray.
     */
    public CheckableView(byte[] data, int limit) {
    }
}
