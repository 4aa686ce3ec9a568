/*
 * Runs one of two steps for the SingleImageVideoActivity held in the AdManager's activity field.
 * Type 0 dismisses the activity's dialog. Any other type acts only while shouldCleanUp is set: it
 * shows a merging status and runs ffmpeg through EpEditor to lay bitmap_temp.png over the input
 * video. The result is a timestamped MP4 in the DCIM output folder, and an ExportCallback of code
 * 26 is given the output path.
 */
package app.ui;

import VideoHandle.EpEditor;

import app.ads.internal.AdManager;
import app.export.ExportCallback;
import app.slideshow.StorageDirs;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MergeVideoTask implements Runnable {
    public final AdManager task;
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((SingleImageVideoActivity) this.task.activity).dialog.dismiss();
                return;


            default:
                AdManager task = this.task;
                SingleImageVideoActivity singleImageVideoActivity = (SingleImageVideoActivity) task.activity;
                // When shouldCleanUp is false this branch changes nothing and returns.
                if (singleImageVideoActivity.shouldCleanUp) {
                    singleImageVideoActivity.statusText.setText("Merging....");
                    String inputPath = (String) task.inputPath;
                    File outputDir = new File(StorageDirs.dcimDir, "AnniversaryPhotoEffectVideoMaker");
                    if (!outputDir.exists()) {
                        outputDir.mkdirs();
                        outputDir.mkdir();


                    }
                    // The yyyyMMdd_HHmmss stamp has one-second resolution, so two merges started
                    // in the same second get the same file name.
                    File mFile = new File(outputDir, "AnniversaryPhotoEffect" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4");
                    File watermarkFile = new File(StorageDirs.appDir, "bitmap_temp.png");

                    SingleImageVideoActivity target = (SingleImageVideoActivity) task.activity;

                    // scale2ref stretches the image to the video's frame size and setsar=1 squares
                    // its pixels. With equal heights, main_h-overlay_h-1 places it at y = -1 and x
                    // = 1, and the enable expression switches it on and off by the timestamp t.
                    EpEditor.execCmd(new String[]{"ffmpeg", "-i", inputPath, "-filter_complex", "movie=" + watermarkFile.getAbsolutePath() + "[watermark];[watermark][0]scale2ref=iw:ih[wm][v]" + ";[wm]setsar=1[logo]" + ";[v][logo] overlay=1:main_h-overlay_h-1:enable=not(between'(t,10,210)') ", "-c:v", "libx264", "-crf", "24", "-preset", "ultrafast", mFile.getAbsolutePath()}, 30000000, new ExportCallback(target, 26, mFile.getAbsolutePath()));

                }
                return;
        }

    }

    public MergeVideoTask(AdManager task, int type) {

        this.type = type;
        this.task = task;
    }
}
