/*
 * Groups a reader and an adjuster with a 64-byte scratch view and three progress flags, which
 * start false and are set directly by callers.
 */
package app.ads.internal;

public final class BufferState {
    public final PayloadReader allocator;
    public final TimestampAdjuster queue;
    public final CheckableView buffer;
    public boolean loaded;
    public boolean formatSet;
    public boolean endOfStream;

    public BufferState(PayloadReader allocator, TimestampAdjuster queue) {
        this.allocator = allocator;
        this.queue = queue;
        this.buffer = new CheckableView(new byte[64], 64);
    }

}
