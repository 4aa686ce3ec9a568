/*
 * Handles the trim screen's buttons through one listener class whose kind picks the action. The
 * actions are zooming the waveform, closing the screen, seeking or focusing a marker, playing from
 * the left marker, opening a share dialog, and saving the marked range. The zoom branches redraw
 * the waveform and both markers after changing scale. The save branch reloads the audio into the
 * activity's SoundFile, turns the marker positions into frame indices through the waveform view,
 * and hands the writing to a SaveAudioThread.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.quatanix.anniversaryvideo.R;

import app.slideshow.StorageDirs;

import java.io.File;
import java.io.IOException;

import audio.SoundFile;
import listeners.ReloadListener;
import app.util.RequestAssert;

public final class TrimAudioClickListener implements View.OnClickListener {
    public final int kind;
    public final TrimAudioActivity activity;

    public TrimAudioClickListener(TrimAudioActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TrimAudioActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.zoomIn();
                activity.waveformView.invalidate();
                activity.endMarker.invalidate();
                activity.startMarker.invalidate();
                return;
            }
            case 1:
                activity.finish();
                return;
            case 2:
                activity.finish();
                return;
            case 3: {
                if (activity.isPlaying) {
                    // While playing, this skips ahead 5 s but not past playEndMsec: at 58000 with
                    // an end of 60000 the seek goes to 60000. When stopped, the end marker gets
                    // focus instead.
                    int newPos = activity.player.getCurrentPosition() + 5000;
                    int i = activity.playEndMsec;
                    if (newPos > i) {
                        newPos = i;
                    }
                    activity.player.seekTo(newPos);
                    return;
                }
                activity.endMarker.requestFocus();
                activity.onMarkerFocused(activity.endMarker);
                return;
            }
            case 4: {
                activity.onPlay(activity.markerLeft);
                return;
            }
            case 5: {
                if (activity.isPlaying) {
                    // Mirror of the forward skip: it goes back 5 s but never before playStartMsec,
                    // and when stopped it focuses the start marker.
                    int newPos2 = activity.player.getCurrentPosition() - 5000;
                    int i2 = activity.playStartMsec;
                    if (newPos2 < i2) {
                        newPos2 = i2;
                    }
                    activity.player.seekTo(newPos2);
                    return;
                }
                activity.startMarker.requestFocus();
                activity.onMarkerFocused(activity.startMarker);
                return;
            }
            case 6: {
                // Without shareEnabled the click does nothing; otherwise a transparent share
                // dialog opens, and its share row gets ClickActionListener kind 0.
                if (activity.shareEnabled) {
                    Dialog sharingDialog = new Dialog(activity.context);
                    sharingDialog.getWindow().requestFeature(1);
                    sharingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    sharingDialog.setContentView(R.layout.dialog_sharing);
                    sharingDialog.show();
                    LinearLayout menuShare = (LinearLayout) sharingDialog.findViewById(R.id.menuShare);
                    menuShare.setOnClickListener(new ClickActionListener(sharingDialog, 0));
                    return;
                }
                return;
            }
            case 7: {
                TrimAudioActivity trimAudioActivity = this.activity;
                // Playback is paused first, and a missing audioPath stops the save here with a
                // toast.
                if (trimAudioActivity.isPlaying) {
                    trimAudioActivity.handlePause();
                }
                if (trimAudioActivity.audioPath == null) {
                    Toast.makeText(trimAudioActivity.context, "Please Select Audio", Toast.LENGTH_SHORT).show();
                    return;
                }
                double startTime = trimAudioActivity.waveformView.pixelsToSeconds(trimAudioActivity.markerLeft);
                double endTime = trimAudioActivity.waveformView.pixelsToSeconds(trimAudioActivity.markerRight);
                // Marker times are rounded to two decimals through text, then floored to whole
                // seconds: 12.347 s becomes 12.35, then 12000 ms.
                String startTimeString = String.format("%.2f", Double.valueOf(startTime));
                String endTimeString = String.format("%.2f", Double.valueOf(endTime));
                double startDouble = Double.parseDouble(startTimeString);
                int startTimeMsc = Double.valueOf(Math.floor(startDouble) * 1000.0d).intValue();
                double doubleEnd = Double.parseDouble(endTimeString);
                int endTimeMsc = Double.valueOf(Math.floor(doubleEnd) * 1000.0d).intValue();
                trimAudioActivity.filename = trimAudioActivity.audioPath;
                trimAudioActivity.file = new File(trimAudioActivity.filename);
                // If reloading throws IOException, the error is printed and soundFile keeps its
                // earlier value; the waveform gets the file only when it is non-null.
                try {
                    File absolutePath = trimAudioActivity.file;
                    ReloadListener callback = new ReloadListener(2);
                    String absPath = absolutePath.getAbsolutePath();
                    trimAudioActivity.soundFile = SoundFile.create(absPath, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SoundFile loadedFile = trimAudioActivity.soundFile;
                if (loadedFile != null) {
                    trimAudioActivity.waveformView.setSoundFile(loadedFile);
                }
                String mrecordingFilename = trimAudioActivity.filename;
                // The extension keeps its dot, for example .mp3 for song.mp3; the temp name is
                // joined from temp and that extension inside tempAudioDir, which mkdirs creates if
                // it is absent.
                String mextension = mrecordingFilename.substring(mrecordingFilename.lastIndexOf('.'));
                File outputDir = StorageDirs.tempAudioDir;
                outputDir.mkdirs();
                File tempFile = new File(outputDir, RequestAssert.join("temp", mextension));
                // Any earlier temp file is removed first, so the new write does not meet an
                // existing file.
                if (tempFile.exists()) {
                    StorageDirs.deleteRecursively(tempFile);
                }
                String outPath = tempFile.getAbsolutePath();
                if (outPath == null) {
                    int messageId = R.string.no_unique_filename;
                    Exception e2 = new Exception();
                    trimAudioActivity.showError(messageId, e2);
                    return;
                }
                // The whole-second times go to waveform pixels, back to seconds and then to
                // frames, so the range handed on falls on pixel positions at the current zoom.
                int startFrame = trimAudioActivity.waveformView.millisecsToPixels(startTimeMsc);
                int endFrame = trimAudioActivity.waveformView.millisecsToPixels(endTimeMsc);
                double startTimeActual = trimAudioActivity.waveformView.pixelsToSeconds(startFrame);
                double endTimeActual = trimAudioActivity.waveformView.pixelsToSeconds(endFrame);
                int startFrameActual = trimAudioActivity.waveformView.secondsToFrames(startTimeActual);
                int endFrameActual = trimAudioActivity.waveformView.secondsToFrames(endTimeActual);
                // The last argument is the length in ms: a range from 12000 to 42000 gives 30000.
                new SaveAudioThread(trimAudioActivity, outPath, startFrameActual, endFrameActual, endTimeMsc - startTimeMsc).start();
                return;
            }
            default: {
                activity.zoomOut();
                activity.waveformView.invalidate();
                activity.endMarker.invalidate();
                activity.startMarker.invalidate();
                return;
            }
        }
    }
}
