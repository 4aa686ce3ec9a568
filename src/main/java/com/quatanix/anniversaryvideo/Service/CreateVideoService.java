/*
 * Builds the finished slideshow video on the IntentService worker thread, using paths from
 * StorageDirs and the shared selection state in MyApplication.instance. It first writes a concat
 * list that repeats the chosen audio track and joins it into audio.mp3 with ffmpeg. It then spins
 * until ImageCreatorService stops running and moves every generated frame into one folder,
 * numbered in order. Next it renders the frames, a looped overlay pattern and the audio into an
 * mp4. Finally it announces the file to the media scanner and clears the shared selection.
 */
package com.quatanix.anniversaryvideo.Service;

import app.export.ExportCallback;

import app.util.FileComparator;

import app.slideshow.StorageDirs;

import VideoHandle.EpEditor;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import editor.EditorListener;

import app.util.PathProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class CreateVideoService extends IntentService {
    public MyApplication app;

    public File[] imageFolders;
    public float totalDuration;
    public File audioListFile;
    public File audioFile;
    public File outputVideoFile;
    public String savedVideoPath;
    
    public CreateVideoService() {
        super(CreateVideoService.class.getName());
    }

    public static String createVideoName() {
        return "AnniversaryPhotoEffect"+new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".mp4";
    }
    

    @Override
    public final void onHandleIntent(Intent intent) {
        this.app=MyApplication.instance;
        NotificationManager mNotifyManager = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE
        );
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                        .setContentTitle("Creating Video")
                        .setContentText("Making in progress")
                        .setSmallIcon(R.mipmap.ic_launcher);


        // The video length in seconds is the per-image duration times the image count. For
        // example, 3 s × 10 images gives 30 s.
        totalDuration = (float) this.app.imageDuration * this.app.selectedImages.size();// in seconds
        audioListFile = new File(
                StorageDirs.listDir,
                "audio.txt");
        audioFile = new File(
                StorageDirs.appDir,
                "audio.mp3");
        // The list is written in append mode below, so both old files are removed first. Otherwise
        // entries from a previous run would be added to the new list.
        audioFile.delete();
        audioListFile.delete();


        int fragmentIndex = 0;

        // Repeat the music track until it covers the whole video
        while (true) {
            // Each line uses the ffmpeg concat list syntax, file '<path>', and names the same
            // track every time.
            String line = "file '"+this.app.audioTrack.name+"'";
            String fileName = "audio.txt";
            File log = StorageDirs.listDir;
            if (!log.exists())
                log.mkdirs();
            File newfile = new File(log, fileName);
            if (!newfile.exists()) {
                try {
                    newfile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                //BufferedWriter for performance, true to set append to file flag
                BufferedWriter buf = new BufferedWriter(new FileWriter(newfile, true));
                buf.append(line);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Track length is compared in milliseconds, and the entry is written before this
            // check. A 30 s video with a 12000 ms track stops at index 3, after 4 entries (48 s).
            // A length of 0 or less (not known) writes one entry.
            if (totalDuration * 1000 <= this.app.audioTrack.timestamp * fragmentIndex || this.app.audioTrack.timestamp <= 0) {
                break;
            } else
                fragmentIndex++;
        }
        // The concat demuxer reads the list file, and -safe 0 lets it accept absolute paths. -c
        // copy joins the pieces into audio.mp3 without re-encoding.
        String[] audioCmd = new String[]{
                "ffmpeg",
                "-f",
                "concat",
                "-safe",
                "0",
                "-i",
                audioListFile.getAbsolutePath(),
                "-c",
                "copy",
                "-preset",
                "ultrafast",
                "-ac",
                "2",
                audioFile.getAbsolutePath(),
        };
        EpEditor.execCmd(audioCmd, 30000000L, new EditorListener(6));

        // Wait until the image frames have been created
        while (ImageCreatorService.isRunning) {
        }
        // Each clip path is appended as a concat line to video.txt in the list folder.
        for (int i = 0; i < this.app.videoClips.size(); i++) {//insertclip
            String line = String.format("file '%s'", this.app.videoClips.get(i));
            File log = StorageDirs.listDir;
            if (!log.exists())
                log.mkdirs();
            File newfile = new File(log, "video.txt");
            if (!newfile.exists()) {
                try {
                    newfile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                //BufferedWriter for performance, true to set append to file flag
                BufferedWriter buf = new BufferedWriter(new FileWriter(newfile, true));
                buf.append(line);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File local_image_sto_dir = (new File(
                StorageDirs.appDir,
                "new_temp"));
        if (!local_image_sto_dir.exists()) {
            local_image_sto_dir.mkdirs();
            local_image_sto_dir.mkdir();
        }
        // Numbering starts at 1 and goes up by one for each moved frame, so the names run
        // img1.jpg, img2.jpg and so on with no gaps. That is the order the img%d.jpg input pattern
        // reads.
        int imageId = 1;
        // Preset folders are sorted with FileComparator(1) and the files inside each one with
        // FileComparator(2). Together the two sorts set the final frame order.
        this.imageFolders = (StorageDirs.getDir(this.app.currentPreset.toString())).listFiles();
        Arrays.sort(this.imageFolders, new FileComparator(1));
        // Move all frames into one folder, numbered in order
        for (File lastFile : this.imageFolders) {
            File[] photolist2 = lastFile.listFiles();
            Arrays.sort(photolist2, new FileComparator(2));
            for (File d2 : photolist2) {
                File loc_img;

                loc_img = new File(
                        local_image_sto_dir,
                        "img" + imageId + ".jpg");

                // renameTo moves the frame rather than copying it, so the preset folders are
                // emptied as the loop goes.
                d2.renameTo(loc_img);

                imageId++;
            }

        }
        // The frame rate is the frame count divided by the video length in seconds. For example,
        // 100 frames over 30 s gives 3.333, which the "##.##" format with English symbols turns
        // into "3.33", with a dot separator whatever the device locale.
        float frameRatelocal = (float) ((double) local_image_sto_dir.listFiles().length / (this.app.imageDuration * this.app.selectedImages.size()));
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String frameRate = df.format(frameRatelocal);

        File imgs_local_dir = new File(
                local_image_sto_dir,
                "img%d.jpg");

        File logvideo_path = (new File(
                StorageDirs.appDir,
                ".lastvideos"));
        if (!logvideo_path.exists())
            logvideo_path.mkdir();
        savedVideoPath = (new File(logvideo_path, createVideoName())).getAbsolutePath();

        System.gc();
        File outputDir = new File(
                StorageDirs.outputDir,
                "AnniversaryPhotoEffectVideoMaker");
        if (!outputDir.exists())
            outputDir.mkdir();

        outputVideoFile = new File(
                outputDir,
                createVideoName());

        // Input 0 is the numbered frames at the computed rate, and input 1 is the overlay pattern
        // looped at 20 fps. The overlay filter draws input 1 over input 0 and stops at the shorter
        // input, and audio comes from input 2. -t cuts the output at totalDuration, and -y
        // overwrites an existing file.
        String[] cmd = new String[]{
                "ffmpeg",
                "-framerate",
                frameRate,
                "-i",
                imgs_local_dir.getAbsolutePath(),
                "-loop",
                "1",
                "-framerate",
                "20",
                "-i",
                PathProvider.framePattern,
                "-i",
                audioFile.getAbsolutePath(),
                "-filter_complex",
                "overlay=shortest=1[final_video]",
                "-y",
                "-map",
                "[final_video]",
                "-map",
                "2:a",
                "-t",
                String.valueOf(totalDuration),
                "-preset",
                "ultrafast",
                outputVideoFile.getAbsolutePath()

        };

        // The duration argument is the video length in seconds times 1,000,000. ExportCallback
        // receives this service and the temp frame folder.
        EpEditor.execCmd(cmd, (long) (totalDuration * 1000000L), new ExportCallback(this, 2, local_image_sto_dir));

        try {
            // Asks the media scanner to index the new file so that other apps can list it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(outputVideoFile)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the shared selection in MyApplication so that the next run starts from an empty
        // state.
        this.app.videoClips.clear();
        this.app.selectedEffect = null;
        this.app.selectedImages.clear();
        this.app.editedImages.clear();
        System.gc();
        this.app.clearSelection();
    }

}
