/*
 * Reports one above Long.MIN_VALUE as its duration yet claims to be seekable, and maps every seek
 * time to byte position 0.
 */
package app.ads.internal;

public final class UnknownDurationSeekMap implements SeekMap {
    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(timeUs, 0L);
        return new SeekPoints(start, start);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
