/*
 * create checks that the file exists, reads it whole into memory and scans it for frame headers.
 * It keeps each frame's offset, length and gain in three parallel arrays indexed by frame number.
 * frameLength both checks a header and records the format, so the getters report the last valid
 * header seen. writeFile reopens the same file and copies frames by their stored offsets, so the
 * file must not change between create and writeFile.
 */
package audio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * An MPEG audio (MP3) file read frame by frame: the frames' places in the file, the sample rate,
 * the samples per frame and a gain per frame for the waveform. A range of frames is written out
 * byte for byte, so the cut is an MP3 again.
 */
public final class SoundFile {
    /**
     * Bitrates in kbit/s, multiplied by 1000 in frameLength. The row is picked from the version
     * and layer fields, and the column by the header's 4-bit bitrate index.
     */
    private static final int[][] BITRATES = {
            {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    /** Told how far reading has come; reading stops when it answers false. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private final File file;
    private int[] offsets = new int[0];
    private int[] lengths = new int[0];
    private int[] gains = new int[0];
    private int numFrames;
    private int sampleRate;
    private int samplesPerFrame;

    private SoundFile(File file) {
        this.file = file;
    }

    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("No such file: " + path);
        }
        SoundFile soundFile = new SoundFile(file);
        soundFile.read(listener);
        if (soundFile.numFrames == 0) {
            throw new IOException("No MPEG audio frames in " + path);
        }
        return soundFile;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Frames per second is getSampleRate() / getSamplesPerFrame(), for example 44100 / 1152, about
     * 38.3 frames for each second of sound.
     */
    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int[] getFrameGains() {
        return gains;
    }

    private void read(ProgressListener listener) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        int pos = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // A leading ID3v2 tag is skipped. Its size is stored as four 7-bit bytes, to which the
            // 10-byte tag header is added. For example, size bytes 00 00 02 01 give 2 × 128 + 1 =
            // 257, so scanning starts at 267.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        ArrayList<int[]> frames = new ArrayList<>();
        while (pos + 4 <= data.length) {
            int header = (data[pos] & 0xff) << 24 | (data[pos + 1] & 0xff) << 16 | (data[pos + 2] & 0xff) << 8 | (data[pos + 3] & 0xff);
            int length = frameLength(header);
            // A position that is not a frame header, or whose frame would run past the end, is
            // skipped one byte at a time. This also drops a truncated last frame and any trailing
            // tag.
            if (length <= 0 || pos + length > data.length) {
                pos++;
                continue;
            }
            // The encoder's header frame (Xing or Info) holds the whole song's length and no sound.
            String tag = new String(data, pos, Math.min(length, 40), StandardCharsets.ISO_8859_1);
            // Only the first accepted frame is tested, and only its first 40 bytes.
            if (frames.isEmpty() && (tag.contains("Xing") || tag.contains("Info"))) {
                pos += length;
                continue;
            }
            frames.add(new int[]{pos, length, gain(data, pos, header)});
            pos += length;
            // Progress is reported every 100 frames, as bytes consumed over file size. If the
            // listener stops reading, the frames found so far are kept.
            if (listener != null && frames.size() % 100 == 0 && !listener.reportProgress((double) pos / data.length)) {
                break;
            }
        }
        numFrames = frames.size();
        offsets = new int[numFrames];
        lengths = new int[numFrames];
        gains = new int[numFrames];
        for (int i = 0; i < numFrames; i++) {
            offsets[i] = frames.get(i)[0];
            lengths[i] = frames.get(i)[1];
            gains[i] = frames.get(i)[2];
        }
    }

    /** The byte length of the frame with this header, or 0 when it isn't one; sets the format. */
    private int frameLength(int header) {
        if ((header & 0xffe00000) != 0xffe00000) {
            return 0;
        }
        int version = (header >> 19) & 3;
        int layer = (header >> 17) & 3;
        int bitrateIndex = (header >> 12) & 15;
        int rateIndex = (header >> 10) & 3;
        int padding = (header >> 9) & 1;
        // Reserved version, layer and rate values, and bitrate indexes 0 and 15, all count as not
        // a header.
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return 0;
        }
        boolean mpeg1 = version == 3;
        int rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        // For version 3, layer fields 3, 2 and 1 pick rows 0, 1 and 2. Otherwise, layer field 3
        // picks row 3 and the rest pick row 4. The rate shift above keeps the rate for version 3,
        // halves it for 2 and quarters it for 0.
        int table = mpeg1 ? 3 - layer : layer == 3 ? 3 : 4;
        int bitrate = BITRATES[table][bitrateIndex] * 1000;
        int samples;
        int length;
        if (layer == 3) {
            samples = 384;
            length = (12 * bitrate / rate + padding) * 4;
        } else {
            samples = layer == 1 && !mpeg1 ? 576 : 1152;
            // Example: header FF FB 90 64 has version 3, layer field 1, bitrate index 9 and rate
            // index 0, so row 2 gives 128000 and the rate is 44100. The length is 1152 / 8 ×
            // 128000 / 44100 = 417 bytes by integer division, or 418 with padding.
            length = samples / 8 * bitrate / rate + padding;
        }
        // These fields are overwritten by every header that passes the checks, including headers
        // later rejected for running past the end.
        sampleRate = rate;
        samplesPerFrame = samples;
        return length;
    }

    /** The first granule's global gain of a layer III frame (0 to 255); other layers give 128. */
    private static int gain(byte[] data, int pos, int header) {
        int layer = (header >> 17) & 3;
        if (layer != 1) {
            return 128;
        }
        boolean mpeg1 = ((header >> 19) & 3) == 3;
        boolean mono = ((header >> 6) & 3) == 3;
        boolean crc = ((header >> 16) & 1) == 0;
        // The bit position starts after the 4-byte header, plus 2 bytes when the protection bit is
        // 0. It then skips 9 + 5 + 4 or 9 + 3 + 8 bits for MPEG-1 mono or stereo, or 8 + 1 or 8 +
        // 2 bits otherwise, then the 12- and 9-bit fields that come before the gain.
        int bit = (pos + 4 + (crc ? 2 : 0)) * 8;
        bit += mpeg1 ? 9 + (mono ? 5 : 3) + (mono ? 4 : 8) : 8 + (mono ? 1 : 2);
        bit += 12 + 9;
        int value = 0;
        for (int i = 0; i < 8; i++, bit++) {
            if (bit / 8 >= data.length) {
                return 0;
            }
            value = value << 1 | ((data[bit / 8] >> (7 - bit % 8)) & 1);
        }
        return value;
    }

    /** Writes frames startFrame .. startFrame + numFrames - 1 to outFile as they are in the file. */
    public void writeFile(File outFile, int startFrame, int numFrames) throws IOException {
        // The range is clamped to the existing frames. startFrame -5 with numFrames 10 writes
        // frames 0 to 4, and a range wholly past the end writes an empty file.
        int first = Math.max(0, startFrame);
        int end = Math.min(this.numFrames, startFrame + numFrames);
        byte[] buffer = new byte[0];
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(outFile)) {
            long at = 0;
            for (int i = first; i < end; i++) {
                // at tracks the stream position, so each skip jumps forward from the previous
                // frame's end; this relies on offsets rising, which the scan in read guarantees.
                at += in.skip(offsets[i] - at);
                if (buffer.length < lengths[i]) {
                    buffer = new byte[lengths[i]];
                }
                int read = 0;
                while (read < lengths[i]) {
                    int n = in.read(buffer, read, lengths[i] - read);
                    if (n < 0) {
                        throw new IOException("Unexpected end of " + file);
                    }
                    read += n;
                }
                at += read;
                out.write(buffer, 0, lengths[i]);
            }
        }
    }
}
