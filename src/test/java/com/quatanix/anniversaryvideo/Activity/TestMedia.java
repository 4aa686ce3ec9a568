/*
 * Builds small media files for the video tests by running the ffmpeg command-line tool on its
 * generated test-pattern and sine sources, and reads results back through ffprobe. Each helper
 * fails the calling test through assertEquals when the tool exits non-zero, so both tools must be
 * on the PATH of the machine running the tests.
 */
package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Media the video tests make with ffmpeg's lavfi sources, and ffprobe's view of a result. */
final class TestMedia {

    /** Runs ffmpeg with the arguments and returns the output file (the last argument). */
    static File ffmpeg(String... args) throws IOException, InterruptedException {
        // -nostdin keeps ffmpeg from reading the console, -y overwrites an existing output, and
        // only errors are logged.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        // The output's parent folder is made before the run, since ffmpeg does not create folders.
        File out = new File(args[args.length - 1]);
        out.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return out;
    }

    static File picture(File out) throws Exception {
        return ffmpeg("-f", "lavfi", "-i", "testsrc=size=640x480", "-frames:v", "1", out.getPath());
    }

    static File tone(File out, int seconds) throws Exception {
        return ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-ac", "2", out.getPath());
    }

    static File video(File out, int seconds) throws Exception {
        // -shortest ends the file with the shorter of the picture and tone streams, which here are
        // both the given number of seconds long.
        return ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=20:duration=" + seconds, "-f", "lavfi",
                "-i", "sine=frequency=330:duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", out.getPath());
    }

    /** ffprobe's format duration (seconds) and the stream types, e.g. "12.0 video,audio". */
    static String probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", file.getPath()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall ffprobe; stderr is merged
        // in so that errors show as the assertion message.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        // The last token is taken as the duration and the others as stream types: the lines video,
        // audio and 4.021000 give "4 video,audio".
        String[] lines = out.split("\\s+");
        StringBuilder streams = new StringBuilder();
        for (int i = 0; i < lines.length - 1; i++) {
            streams.append(i > 0 ? "," : "").append(lines[i].replace(",", ""));
        }
        return Math.round(Double.parseDouble(lines[lines.length - 1])) + " " + streams;
    }

    /** ffprobe's entries, e.g. "1250x700" for "stream=width,height" of a video, or "format=duration". */
    static String show(File file, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0:s=x", file.getPath())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    private TestMedia() {
    }
}
