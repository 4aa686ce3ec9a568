/*
 * Runs one trim-and-save job off the UI thread. TrimAudioActivity's save click creates it with an
 * output path and start and end frames. run writes that span of the activity's loaded SoundFile to
 * disk, reopens the written file, and posts the outcome to the activity's handler, so UI work
 * happens on that handler's thread.
 */
package app.ui.callbacks;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.quatanix.anniversaryvideo.R;

import app.export.DispatchRunnable;
import app.ads.internal.MultiTask;

import java.io.File;

import audio.SoundFile;
import listeners.ReloadListener;

// Writes the selected frame range to the output file and reports the result on the activity's handler.
public final class SaveAudioThread extends Thread {
    public final TrimAudioActivity activity;
    public final String path;
    public final int startOffset;
    public final int endOffset;
    public final int durationMs;

    public SaveAudioThread(TrimAudioActivity ctx, String path, int startSample, int endSample, int durationMs) {
        this.activity = ctx;
        this.path = path;
        this.startOffset = startSample;
        this.endOffset = endSample;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        TrimAudioActivity ctx = this.activity;
        String outputPath = this.path;
        File outFile = new File(outputPath);
        try {
            SoundFile soundFile = ctx.soundFile;
            int start = this.startOffset;
            int frameCount = this.endOffset;
            // The third argument is a length, not an end: a start of 100 and an end of 400 write
            // 300 frames.
            soundFile.writeFile(outFile, start, frameCount - start);
            SoundFile.create(outputPath, new ReloadListener(2));
            ctx.handler.post(new MultiTask(this, outFile, 2, false));
        } catch (Exception e) {
            Exception ex = e;
            CharSequence message = null;
            Exception error = null;
            // Only an exception whose message is exactly "No space left on device" gets the
            // no-space text, posted with a null error; any other failure posts the write-error
            // text together with the exception.
            if ("No space left on device".equals(ex.getMessage())) {
                message = ctx.getResources().getText(R.string.no_space_error);
            } else {
                message = ctx.getResources().getText(R.string.write_error);
                error = ex;
            }
            ctx.handler.post(new DispatchRunnable(this, message, error));
        }
    }
}
