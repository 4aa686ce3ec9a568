/*
 * Holds parsing state: an 8-byte scratch buffer, a varint reader, an output processor, a state and
 * length, and a stack. Its one method decodes fixed-width big-endian integers through the scratch
 * buffer.
 */
package app.ads.internal;

import java.util.ArrayDeque;

public final class ByteReader {
    public long contentSize;
    public final VarintReader varintReader;
    public final byte[] scratch;
    public ElementProcessor output;
    public int state;
    public int length;
    public final ArrayDeque masterStack;

    public ByteReader() {
        byte[] buffer = new byte[8];
        this.scratch = buffer;
        this.masterStack = new ArrayDeque();
        this.varintReader = new VarintReader(0);
    }


    /** Reads {@code byteCount} bytes from {@code input} as one big-endian value. */
    public final long readBigEndianLong(InputReader input, int byteCount) {
        byte[] buffer = this.scratch;
        input.readFully(buffer, 0, byteCount, false);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            // Each byte goes in below the earlier ones, so bytes 0x01 0x02 give (1 << 8) | 2 =
            // 258. byteCount must be at most 8, the scratch length.
            value = (value << 8) | ((long) (buffer[index] & 255));
        }
        return value;
    }

}
