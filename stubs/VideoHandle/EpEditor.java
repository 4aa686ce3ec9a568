/*
 * Stand-in for the FFmpeg wrapper VideoHandle.EpEditor (not served by any registry): hands each
 * command to the machine's ffmpeg binary and blocks until it ends, as the wrapper's native call does.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Runs argv (with or without "ffmpeg" in front); progress is ffmpeg's time= against durationUs. */
    public static void execCmd(String[] argv, long durationUs, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList(argv));
        if (command.isEmpty() || !command.get(0).equals("ffmpeg")) {
            command.add(0, "ffmpeg");
        }
        command.add(1, "-nostdin");
        int exit;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // ffmpeg ends its status lines with \r
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = output.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher time = TIME.matcher(line);
                if (time.find() && durationUs > 0) {
                    double seconds = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                            + Double.parseDouble(time.group(3));
                    listener.onProgress((float) Math.min(1, seconds * 1e6 / durationUs));
                }
                line.setLength(0);
            }
            exit = process.waitFor();
        } catch (IOException e) {
            exit = -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            exit = -1;
        }
        if (exit == 0) {
            listener.onProgress(1);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
